/*
 * Groups a mutable title with an untyped item list that starts empty and, being final, is never
 * replaced.
 */
package app.state;

import java.util.ArrayList;

public final class Bucket {
    public String title;
    public final ArrayList items = new ArrayList();
}
