/*
 * Pairs one photo URL with the full list it belongs to, so the viewer can page through all of
 * them.
 */
package done.webee.ui.detail.grid_photos;

import java.util.List;

public class PhotoModel {
	public List<String> photos;
	public String currentUrl;

	public PhotoModel(List<String> photos, String currentUrl) {
		this.photos = photos;
		this.currentUrl = currentUrl;
	}
}
