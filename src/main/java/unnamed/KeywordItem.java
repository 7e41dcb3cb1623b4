/*
 * Holds one keyword string, set once in the constructor and read through a getter.
 */
package unnamed;

public class KeywordItem {

	private String keyword;

    public KeywordItem(String keyword)
    {
        this.keyword = keyword;
    }
	public String getKeyword() {
		return keyword;
	}

}
