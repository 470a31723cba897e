/*
 * A bean for one recent search entry, with a query, display text, date, id, online flag and a list
 * of template data records. It has only plain getters and setters, and @Keep stops code shrinking
 * from removing or renaming it.
 */
package gkds.skd.brabelio.search.models;

import androidx.annotation.Keep;

import brabelio.main.models.TemplateModel;

import java.util.ArrayList;

@Keep
public class RecentSuggestionModel {

    /**
     * The setter stores the given list as it is, without copying it, so the caller and this object
     * share the same list.
     */
    ArrayList<TemplateModel.Alldata> DATA;
    String DATE;
    String DISPLAY1;
    boolean ONLINE;
    /**
     * Until a setter runs, the String and list fields stay null and ONLINE stays false.
     */
    String QUERY;
    String _ID;

    public ArrayList<TemplateModel.Alldata> getDATA() {
        return this.DATA;
    }

    public String getDATE() {
        return this.DATE;
    }

    public String getDISPLAY1() {
        return this.DISPLAY1;
    }

    public String getQUERY() {
        return this.QUERY;
    }

    public String get_ID() {
        return this._ID;
    }

    public boolean isONLINE() {
        return this.ONLINE;
    }

    public void setDATA(ArrayList<TemplateModel.Alldata> arrayList) {
        this.DATA = arrayList;
    }

    public void setDATE(String str) {
        this.DATE = str;
    }

    public void setDISPLAY1(String str) {
        this.DISPLAY1 = str;
    }

    public void setONLINE(boolean z) {
        this.ONLINE = z;
    }

    public void setQUERY(String str) {
        this.QUERY = str;
    }

    public void set_ID(String str) {
        this._ID = str;
    }
}
