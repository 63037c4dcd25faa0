/*
 * Plain data for one category: display name, id, and icon resource, with 0 for none.
 */
package unnamed;

// One row of the category list.
public class CategoryItem {
    public String name;
    public String id;
    public int iconRes;
}
