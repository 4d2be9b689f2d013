/*
 * NavEntry whose equals also requires the other object to be an IdentityHolder, so an
 * IdentityHolder never equals a plain NavEntry. Its hash is the parent's times 961; a parent hash
 * of 2 gives 1922.
 */
package app.state;

public final class IdentityHolder extends NavEntry {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof IdentityHolder) || !super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31 * 31;
    }

    public IdentityHolder(ErrorCallback request) {
        super(request);
    }
}
