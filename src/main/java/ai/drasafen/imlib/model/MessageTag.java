/*
 * Annotation kept at run time on types, carrying an object name and an int flag.
 */
package ai.drasafen.imlib.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageTag {

    public final static int NONE = 0;
    public final static int ISPERSISTED = 1;
    public final static int ISCOUNTED = 3;
    public final static int STATUS = 16;

    /**
     * Omitting flag gives 0, equal to NONE; objectName has no default, so it must always be given.
     */
    int flag() default 0;

    String objectName();
}
