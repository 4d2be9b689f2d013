/*
 * Pairs a name with a Provider; both fields are fixed at construction.
 */
package app.state;

public final class NamedEntry {
    public final String name;
    public final Provider source;

    public NamedEntry(String str, Provider provider) {
        this.name = str;
        this.source = provider;
    }
}
