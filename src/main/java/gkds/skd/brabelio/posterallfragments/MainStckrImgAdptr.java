/*
 * Feeds a GridView with poster sticker images read from the APK assets, one grid per category
 * name. The constructor lists asset folders into static path lists. getCount and getView pick the
 * list that matches the category string, and fillImage hands each path to Glide. Because the lists
 * are static, every adapter instance shares them, and each new adapter overwrites the lists its
 * constructor loads. Items are addressed only by position, since getItem and getItemId carry no
 * data.
 */
package gkds.skd.brabelio.posterallfragments;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.classutils.ImgviewSquare;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainStckrImgAdptr extends BaseAdapter {
    private Context cntxobj;
    LayoutInflater infltr;
    String strtmpcl;
    public static Bitmap mnslctrbit;
    /**
     * Each list stays null until a constructor run reaches the case that fills it.
     */
    public static List<String> stckrlst1, stckrlst2, stckrlst3, stckrlst4, stckrlst5, stckrlst6, stckrlst9,
            stckrlst10, stckrlst11, stckrlst12, stckrlst13,
            stckrlst14, stckrlst15, stckrlst16, stckrlst17, stckrlst18, stckrlst19;

    public MainStckrImgAdptr(Context context, String templateCategory) {
        cntxobj = context;
        strtmpcl = templateCategory;
        infltr = LayoutInflater.from(cntxobj);

        // One try covers the whole switch, so an IOException from one folder stops the remaining
        // loads. The exception is only logged, and the lists not reached keep whatever value they
        // had before.
        try {
            // No case ends with break, so control falls through: the matched category loads its
            // own list and then every list in the cases below it. For example, "offer" fills
            // stckrlst1, 5, 2, 4 and 17 from posterstck13 to 17, "animal" loads all seventeen, and
            // "word" loads one. A string matching no case loads nothing.
            switch (templateCategory) {
                case "animal":
                    stckrlst19 = rtnstckpath(cntxobj, "posterstck1");
                case "banner":
                    stckrlst3 = rtnstckpath(cntxobj, "posterstck2");
                case "birth":
                    stckrlst6 = rtnstckpath(cntxobj, "posterstck3");
                case "cares":
                    stckrlst15 = rtnstckpath(cntxobj, "posterstck4");
                case "circle":
                    stckrlst13 = rtnstckpath(cntxobj, "posterstck5");
                case "coffee":
                    stckrlst14 = rtnstckpath(cntxobj, "posterstck6");
                case "education":
                    stckrlst12 = rtnstckpath(cntxobj, "posterstck7");
                case "festival":
                    stckrlst10 = rtnstckpath(cntxobj, "posterstck8");
                case "hallow":
                    stckrlst18 = rtnstckpath(cntxobj, "posterstck9");
                case "love":
                    stckrlst11 = rtnstckpath(cntxobj, "posterstck10");
                case "music":
                    stckrlst9 = rtnstckpath(cntxobj, "posterstck11");
                case "nature":
                    stckrlst16 = rtnstckpath(cntxobj, "posterstck12");
                case "offer":
                    stckrlst1 = rtnstckpath(cntxobj, "posterstck13");
                case "ribbon":
                    stckrlst5 = rtnstckpath(cntxobj, "posterstck14");
                case "sale":
                    stckrlst2 = rtnstckpath(cntxobj, "posterstck15");
                case "sports":
                    stckrlst4 = rtnstckpath(cntxobj, "posterstck16");
                case "word":
                    stckrlst17 = rtnstckpath(cntxobj, "posterstck17");
            }
        } catch (Exception e) {
            Log.e("Error:", e.toString());
        }
    }

    /**
     * Picks the list by an exact, case-sensitive match on the constructor's category. For example,
     * "sale" returns the number of files in posterstck15, and any other string gives 0 items.
     */
    @Override
    public int getCount() {
        if (strtmpcl.equals("offer")) {
            return stckrlst1.size();
        } else if (strtmpcl.equals("sale")) {
            return stckrlst2.size();
        } else if (strtmpcl.equals("banner")) {
            return stckrlst3.size();
        } else if (strtmpcl.equals("sports")) {
            return stckrlst4.size();
        } else if (strtmpcl.equals("ribbon")) {
            return stckrlst5.size();
        } else if (strtmpcl.equals("birth")) {
            return stckrlst6.size();
        } else if (strtmpcl.equals("music")) {
            return stckrlst9.size();
        } else if (strtmpcl.equals("festival")) {
            return stckrlst10.size();
        } else if (strtmpcl.equals("love")) {
            return stckrlst11.size();
        } else if (strtmpcl.equals("education")) {
            return stckrlst12.size();
        } else if (strtmpcl.equals("circle")) {
            return stckrlst13.size();
        } else if (strtmpcl.equals("coffee")) {
            return stckrlst14.size();
        } else if (strtmpcl.equals("cares")) {
            return stckrlst15.size();
        } else if (strtmpcl.equals("nature")) {
            return stckrlst16.size();
        } else if (strtmpcl.equals("word")) {
            return stckrlst17.size();
        } else if (strtmpcl.equals("hallow")) {
            return stckrlst18.size();
        } else if (strtmpcl.equals("animal")) {
            return stckrlst19.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns no item; the fragments' click listeners pass on only the position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;

    }

    /**
     * Reuses a recycled row when the grid offers one and reaches its image view through the
     * ViewHolder stored as the tag, so findViewById runs once per inflated row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) cntxobj.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the layout width and height on the XML root are not
            // applied.
            convertView = vi.inflate(R.layout.stickeradptrsubitem, null);

            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.imgsqre);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position runs over 0 to getCount()-1 of the same list. Another adapter built for a
        // category at or above this one in the switch reassigns that static list.
        if (strtmpcl.equals("offer")) {
            fillImage(stckrlst1.get(position), holder.image);
        } else if (strtmpcl.equals("sale")) {
            fillImage(stckrlst2.get(position), holder.image);
        } else if (strtmpcl.equals("banner")) {
            fillImage(stckrlst3.get(position), holder.image);
        } else if (strtmpcl.equals("sports")) {
            fillImage(stckrlst4.get(position), holder.image);
        } else if (strtmpcl.equals("ribbon")) {
            fillImage(stckrlst5.get(position), holder.image);
        } else if (strtmpcl.equals("birth")) {
            fillImage(stckrlst6.get(position), holder.image);
        } else if (strtmpcl.equals("music")) {
            fillImage(stckrlst9.get(position), holder.image);
        } else if (strtmpcl.equals("festival")) {
            fillImage(stckrlst10.get(position), holder.image);
        } else if (strtmpcl.equals("love")) {
            fillImage(stckrlst11.get(position), holder.image);
        } else if (strtmpcl.equals("education")) {
            fillImage(stckrlst12.get(position), holder.image);
        } else if (strtmpcl.equals("circle")) {
            fillImage(stckrlst13.get(position), holder.image);
        } else if (strtmpcl.equals("coffee")) {
            fillImage(stckrlst14.get(position), holder.image);
        } else if (strtmpcl.equals("cares")) {
            fillImage(stckrlst15.get(position), holder.image);
        } else if (strtmpcl.equals("nature")) {
            fillImage(stckrlst16.get(position), holder.image);
        } else if (strtmpcl.equals("word")) {
            fillImage(stckrlst17.get(position), holder.image);
        } else if (strtmpcl.equals("hallow")) {
            fillImage(stckrlst18.get(position), holder.image);
        } else if (strtmpcl.equals("animal")) {
            fillImage(stckrlst19.get(position), holder.image);
        }

        return convertView;
    }

    void fillImage(String filename, ImageView view) {
        Log.e("path>", filename);
        Glide.with(cntxobj)
                .load(Uri.fromFile(new File("//android_asset/" + filename)))
                .thumbnail(0.1f)
                .dontAnimate()
                .centerCrop()
                .into(view);
    }

    public class ViewHolder {
        ImgviewSquare image;
    }

    /**
     * Lists the entries directly under pstrstckr/<folder> and prefixes each with that folder, in
     * the order AssetManager returns them. For example, folder "posterstck5" with file "x.png"
     * gives "pstrstckr/posterstck5/x.png", and an empty folder gives an empty list. Throws
     * IOException when listing fails.
     */
    public List<String> rtnstckpath(Context context, String stickerFolder) throws IOException {
        AssetManager assetManager = context.getAssets();
        List<String> pathnames = Arrays.asList(assetManager.list("pstrstckr/" + stickerFolder));
        List<String> list = new ArrayList<>();
        for (int i = 0; i < pathnames.size(); i++) {
            String filename = pathnames.get(i);
            list.add("pstrstckr/" + stickerFolder + "/" + filename);
        }
        return list;
    }
}
