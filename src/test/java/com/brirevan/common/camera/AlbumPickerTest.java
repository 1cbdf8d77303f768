/*
 * Walks the album picker screens in the order a user meets them: AlbumActivity lists every
 * media-store photo, its back button starts ImageFile with one entry per folder, a folder starts
 * ShowAllPhoto and its preview starts GalleryActivity. Each screen is built from the intent its
 * predecessor started, and the main looper is idled so the grids fill. The chosen photos live in
 * the static Bimp.tempSelectBitmap, which the screens share, so a removal in the gallery shows up
 * in the folder grid's toggles.
 */
package com.brirevan.common.camera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ToggleButton;

import com.brirevan.MediaStoreProvider;
import com.brirevan.parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** F2: the album picker lists the device's photos by folder, previews the chosen ones and removes one. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickerTest {

	/**
	 * Writes a 40x30 JPEG filled with one colour into dir and returns its absolute path, which
	 * becomes a media-store row.
	 */
	static String photo(File dir, String name, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file.getAbsolutePath();
	}

	@Test
	public void choosesPreviewsAndRemovesPhotos() throws Exception {
		// The photos go into a folder under the JVM temp directory; mkdirs does nothing if it
		// already exists.
		File dir = new File(System.getProperty("java.io.tmpdir"), "album-picker");
		dir.mkdirs();
		// The static rows are cleared first, so the store holds exactly these three photos: two in
		// Camera, one in Screenshots.
		MediaStoreProvider.rows.clear();
		MediaStoreProvider.add(photo(dir, "a.jpg", Color.RED), "Camera");
		MediaStoreProvider.add(photo(dir, "b.jpg", Color.GREEN), "Camera");
		MediaStoreProvider.add(photo(dir, "c.jpg", Color.BLUE), "Screenshots");
		// The static selection would otherwise carry photos chosen in an earlier run into the
		// counts below.
		Bimp.tempSelectBitmap.clear();

		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent()).setup().get();
		// The first screen shows all three photos, whatever their folder.
		assertEquals(3, ((GridView) album.findViewById(R.id.myGrid)).getAdapter().getCount());
		album.findViewById(R.id.back).performClick();
		// The folder screen is built from the intent the back button started.
		ImageFile folders = Robolectric.buildActivity(ImageFile.class, shadowOf(album).getNextStartedActivity()).setup().get();
		shadowOf(getMainLooper()).idle();
		GridView folderGrid = folders.findViewById(R.id.fileGridView);
		// getChildCount counts only laid-out views, so the looper is idled first; one view per
		// folder gives 2.
		assertEquals(2, folderGrid.getChildCount());

		// The first folder entry is Camera, as the folderName extra asserted next confirms.
		folderGrid.getChildAt(0).performClick();
		Intent toFolder = shadowOf(folders).getNextStartedActivity();
		assertEquals("Camera", toFolder.getStringExtra("folderName"));
		ShowAllPhoto folder = Robolectric.buildActivity(ShowAllPhoto.class, toFolder).setup().get();
		shadowOf(getMainLooper()).idle();
		GridView photoGrid = folder.findViewById(R.id.showallphoto_myGrid);
		// The Camera folder shows its two photos.
		assertEquals(2, photoGrid.getChildCount());
		photoGrid.getChildAt(0).findViewById(R.id.toggle_button).performClick();
		photoGrid.getChildAt(1).findViewById(R.id.toggle_button).performClick();
		// The button shows the chosen count against the limit of 9 after both toggles.
		assertEquals("完成(2/9)", ((Button) folder.findViewById(R.id.showallphoto_ok_button)).getText().toString());

		folder.findViewById(R.id.showallphoto_preview).performClick();
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(folder).getNextStartedActivity()).setup().get();
		shadowOf(getMainLooper()).idle();
		ViewPagerFixed pager = gallery.findViewById(R.id.gallery01);
		assertEquals(2, pager.getAdapter().getCount());
		// Page 1 is the second chosen photo; passing false skips the scroll animation, so the page
		// is current at once.
		pager.setCurrentItem(1, false);
		// Delete acts on the page shown, so the second photo leaves the shared selection.
		gallery.findViewById(R.id.gallery_del).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(1, Bimp.tempSelectBitmap.size());
		// The remaining entry is the first photo added, which shows that the removed one was the
		// page on screen.
		assertEquals(MediaStoreProvider.rows.get(0)[1], Bimp.tempSelectBitmap.get(0).imagePath);
		assertEquals("完成(1/9)", ((Button) gallery.findViewById(R.id.send_button)).getText().toString());
		// The folder grid still open below reflects the shared selection, so the removed photo's
		// toggle is no longer checked.
		assertFalse(((ToggleButton) photoGrid.getChildAt(1).findViewById(R.id.toggle_button)).isChecked());
	}
}
