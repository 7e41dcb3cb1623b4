/*
 * A plain mutable holder for a start, an end, and a text that defaults to empty.
 */
package unnamed;

public class PageRange {
    public int start;
    public int end;
    public String text = "";
}
