/*
 * Row data contract giving a title, a description and two image ids.
 */
package ivy.android.view.adapter;

public interface SimpleListItemData {

	public String fetchTextTitle();

	public String fetchTextDescribe();

	public String fetchImageId1();

	public String fetchImageId2();
}
