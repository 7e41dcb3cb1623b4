package unnamed;

/**
 * One row of the old area / job-category pickers: a code under a parent code, its text and level,
 * whether it is a section header, whether it can be checked, whether it opens a deeper page,
 * whether it starts checked, and how many of its children are selected.
 */
public class OptionItem implements Comparable<OptionItem> {

    private String code;
    private String parentCode;
    private String description;
    private String level;
    private boolean section;
    private boolean selectable;
    private boolean defaultSelected;
    private boolean expandable;
    private int selectedCount;

    public OptionItem(String code, String parentCode, String description, String level, boolean section,
                      boolean selectable, boolean expandable, int selectedCount) {
        this(code, parentCode, description, level, section, selectable, false, expandable, selectedCount);
    }

    public OptionItem(String code, String parentCode, String description, String level, boolean section,
                      boolean selectable, boolean defaultSelected, boolean expandable, int selectedCount) {
        this.code = code;
        this.parentCode = parentCode;
        this.description = description;
        this.level = level;
        this.section = section;
        this.selectable = selectable;
        this.defaultSelected = defaultSelected;
        this.expandable = expandable;
        this.selectedCount = selectedCount;
    }

    public String getCode() {
        return code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLevel() {
        return level;
    }

    public boolean isSection() {
        return section;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    // The same code, parent code, text and header flag under the names other pickers use.

    public String getNo() {
        return code;
    }

    public String getId() {
        return code;
    }

    public String getValue() {
        return code;
    }

    public String getParentNo() {
        return parentCode;
    }

    public String getName() {
        return description;
    }

    public String getLabel() {
        return description;
    }

    public String getText() {
        return description;
    }

    public boolean isHeader() {
        return section;
    }

    public boolean isGroupHeader() {
        return section;
    }

    /** Items sort by code. */
    @Override
    public int compareTo(OptionItem other) {
        return String.valueOf(code).compareTo(String.valueOf(other.code));
    }
}
