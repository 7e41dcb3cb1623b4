/*
 * Holds one label string, set once in the constructor and read through a getter.
 */
package unnamed;

public class LabelItem {

	private String label;

    public LabelItem(String label)
    {
        this.label = label;
    }
	public String getLabel() {
		return label;
	}

}
