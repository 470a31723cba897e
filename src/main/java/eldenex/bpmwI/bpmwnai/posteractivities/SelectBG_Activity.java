/*
 * Lists the background files for one category in a two-column grid, taken from a folder under the
 * app's private finalbg directory named by the "itemTitle" extra. onCreate builds that path and
 * collects its direct entries with listFilesRecursive. It then sorts them with FileNameComparator
 * and hands the list to PosterItemAdapter, while the header shows the same title.
 */
package eldenex.bpmwI.bpmwnai.posteractivities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eldenex.bpmwI.bpmwnai.cads.BaseApplication;

import app.poster.background.PosterItemAdapter;

import ads.ActivityUtils;

import gkds.skd.brabelio.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.poster.ui.LoadMoreClickListener;

import sorting.FileNameComparator;

public class SelectBG_Activity extends AppCompatActivity {
    public static final int INITIAL_INDEX;
    public String itemTitle;
    public RecyclerView categoryList;
    public ArrayList backgroundFiles;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Returns the absolute paths of the folder's direct entries, directories included; a missing
     * or unreadable folder yields an empty list, because listFiles returns null there.
     */
    public final ArrayList listFilesRecursive(String str) {
        File[] listFiles = new File(str).listFiles();
        ArrayList list = new ArrayList();
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                list.add(listFiles[i].getAbsolutePath());
                // sub-directories are visited, but their entries are not added
                if (listFiles[i].isDirectory()) {
                    listFilesRecursive(listFiles[i].getAbsolutePath());
                }
            }
        }
        return list;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_selectbg);
        ActivityUtils.showSmallNativeAd(this, this, (FrameLayout) findViewById(R.id.fl_banner_ads));
        View findViewById = findViewById(R.id.fl_banner_ads);
        if (BaseApplication.isPremium) {
            findViewById.setVisibility(View.GONE);
        }
        ((ImageView) findViewById(R.id.back_img)).setOnClickListener(new LoadMoreClickListener(0, this));
        // getExtras() must not be null. The title doubles as the folder name, so "Nature" selects
        // <filesDir>/finalbg/Nature.
        itemTitle = getIntent().getExtras().getString("itemTitle");
        categoryList = (RecyclerView) findViewById(R.id.bg_cat_list);
        categoryList.setLayoutManager(new GridLayoutManager(this, 2));
        ((TextView) findViewById(R.id.header_txt)).setText(itemTitle);
        StringBuilder sb = new StringBuilder();
        sb.append(getFilesDir().getAbsolutePath());
        sb.append("/finalbg/");
        sb.append(itemTitle);

        backgroundFiles = listFilesRecursive(sb.toString());

        // The list is sorted in place before it reaches the adapter, so the grid shows the
        // comparator's order.
        Collections.sort(backgroundFiles, new FileNameComparator(9));
        PosterItemAdapter posterItemAdapter = new PosterItemAdapter(this, 5, backgroundFiles);
        categoryList.setAdapter(posterItemAdapter);
    }
}
