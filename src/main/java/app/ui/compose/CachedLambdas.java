/*
 * Creates two shared r1.c objects once, at class load: primaryLambda is built over
 * ComposableLambdaFactory.secondInstance and secondaryLambda over firstInstance, each with its own
 * fixed int.
 */
package app.ui.compose;

public abstract class CachedLambdas {
    public static final r1.c primaryLambda;
    public static final r1.c secondaryLambda;

    static {
        ComposableLambdaFactory composableLambdaFactory = ComposableLambdaFactory.secondInstance;
        primaryLambda = new r1.c(false, 636288403, composableLambdaFactory);
        secondaryLambda = new r1.c(false, -1357803046, ComposableLambdaFactory.firstInstance);
    }
}
