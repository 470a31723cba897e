package eldenex.bpmwI.bpmwnai.posteractivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import eldenex.bpmwI.bpmwnai.cads.BaseApplication;

import ads.ActivityUtils;

import gkds.skd.brabelio.R;

import helpers.PageChangeListener;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.poster.ui.PosterPagerAdapter;
import app.poster.ui.PreviewActionListener;

import sorting.FileNameComparator;

public class PosterPreviewpagescreen_activity extends AppCompatActivity
{
	public static Boolean sessionFlag = Boolean.valueOf(false);
	public final String[] extensions = {"jpg", "png"};
	public LinearLayout editButton;
	public ImageView deleteButton;
	public ImageView backButton;
	public LinearLayout shareButton;
	public ViewPager viewPager;
	public ArrayList posterPaths = new ArrayList();

	public int currentPosition = 0;

	/**
	 * Deletes depth-first, children before their directory, since File.delete only removes empty
	 * directories. A null listing, which listFiles gives on an I/O error, throws at
	 * requireNonNull.
	 */
	public static void deleteRecursive(File file) {
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			Objects.requireNonNull(files);
			for (File child : files) {
				deleteRecursive(child);
			}
		}
		file.delete();
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView((int) R.layout.posterpreviewpagescreen_activity);
		ActivityUtils.showNativeAd(this, this, (FrameLayout) findViewById(R.id.fl_native_ad));
		View findViewById = findViewById(R.id.fl_native_ad);
		if (BaseApplication.isPremium) {
			findViewById.setVisibility(View.GONE);
		}
		SetPosterBackgroundpagescreen_activity.savedState = 0;
		sessionFlag = Boolean.valueOf(false);
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		try {

			String str13 = "/";
			loadPosters(getFilesDir() + str13 + getResources().getString((int) R.string.app_name) + str13);

			// Throws when the intent has no extras; the catch then shows the toast and leaves the
			// pager and these buttons unset, while the edit button below is still wired.
			int intExtra = getIntent().getExtras().getInt("position");
			if (bundle != null) {
				intExtra = bundle.getInt("STATE_POSITION");
			}

			viewPager = (ViewPager) findViewById(R.id.pager);
			backButton = (ImageView) findViewById(R.id.iv_back);
			deleteButton = (ImageView) findViewById(R.id.iv_delete);
			shareButton = (LinearLayout) findViewById(R.id.iv_share);
			viewPager.setAdapter(new PosterPagerAdapter(this, posterPaths));
			currentPosition = intExtra;
			viewPager.setCurrentItem(intExtra);
			viewPager.setOnPageChangeListener(new PageChangeListener(this, 1));
			backButton.setOnClickListener(new PreviewActionListener(this, 0));
			deleteButton.setOnClickListener(new PreviewActionListener(this, 1));
			shareButton.setOnClickListener(new PreviewActionListener(this, 2));


		} catch (Exception unused2) {
			Toast.makeText(getApplicationContext(), "Error", 0).show();
		}
		editButton = (LinearLayout) findViewById(R.id.iv_edit);


		editButton.setOnClickListener(new PreviewActionListener(this, 3));
	}

	@Override
	public final void onActivityResult(int i, int i2, Intent intent) {
		super.onActivityResult(i, i2, intent);
		// Only request code 100 refreshes, and the adapter is rebuilt from posterPaths as it
		// stands, without reading the folder again.
		if (i == 100) {
			viewPager.setAdapter(new PosterPagerAdapter(this, posterPaths));
			viewPager.setCurrentItem(currentPosition);
		}
	}

	@Override
	public final void onBackPressed() {
		// The target activity is looked up by class name; if it is absent the exception is
		// swallowed and the activity just finishes.
		if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equalsIgnoreCase("edit")) {
			try {
				Intent intent = new Intent(this, Class.forName("app.brabelio.main.activities.CreationBothActivity"));
				intent.putExtra("from", "preview_edit_old");
				startActivity(intent);
			} catch (ClassNotFoundException unused) {
			}
		}
		finish();
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}

	public final void loadPosters(String str) {
		if (!posterPaths.isEmpty()) {
			posterPaths.clear();
		}
		try {
			List<File> arrayList = new ArrayList<>();
			// listFiles returns null for a missing folder; reading its length then throws, and the
			// outer catch leaves posterPaths empty.
			File[] listFiles = new File(str).listFiles();


			int length = listFiles.length;
			int i = 0;
			for (int i2 = 0; i2 < length; i2++) {
				File file = listFiles[i2];
				String path = file.getPath();
				String[] strArr = extensions;

				int length2 = strArr.length;
				int i3 = 0;
				while (true) {
					if (i3 >= length2) {
						break;
					} else if (path.contains(strArr[i3])) {
						arrayList.add(file);
						break;
					} else {
						i3++;
					}
				}
			}
			Collections.sort(arrayList, new FileNameComparator(8));
			for (int i4 = 0; i4 < arrayList.size(); i4++) {
				StringBuilder sb = new StringBuilder();
				sb.append("file://");
				sb.append(((File) arrayList.get(i4)).getPath());
				posterPaths.add(sb.toString());
			}
			// reverse the list order
			ArrayList arrayList2 = posterPaths;
			// Worked example: [a, b, c] gives size 2; pass 0 yields [c, a, b] and pass 1 yields
			// [c, b, a]. An empty or one-item list gives -1 or 0, and the loop does nothing.
			int size = arrayList2.size() - 1;
			// Reverses in place: each pass moves the last element to index i, so after size passes
			// the sorted order is flipped, newest first.
			while (i < size) {
				arrayList2.add(i, (String) arrayList2.remove(size));
				i++;
			}
			posterPaths = arrayList2;
		} catch (Exception unused) {
		}
	}
}
