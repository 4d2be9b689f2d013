/*
 * Plain mutable record of flags, a range, an index and a value; Tracker sets index, start and end
 * to -1 when it creates one.
 */
package app.state;

public final class State {
    public boolean active;
    public int end;
    public int index;
    public boolean ready;
    public int start;
    public Object value;
    public boolean flag = false;
}
