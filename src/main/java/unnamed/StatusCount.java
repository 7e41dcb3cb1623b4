/*
 * Holds a boolean flag and an integer count, both fixed at construction.
 */
package unnamed;

public class StatusCount {

	private boolean flag;
	private int count;

    public StatusCount(boolean flag, int count)
    {
		this.flag = flag;
		this.count = count;
    }

	public boolean isFlag() {
		return flag;
	}

	public int getCount() {
		return count;
	}

}
