/*
 * Holds the state of one item: its x and y position, width and height, rotation plus a second
 * yRotation value, stacking order, text, an image source (resource id, Uri or Bitmap), a template
 * id, and a stroke color with a type string. Every field is read and written through a plain
 * getter and setter pair, with no checks or derived values. The full constructor fills every field
 * except compareMode, which only setCmpmod changes.
 */
package gkds.skd.brabelio.mainimagestckr.custmimgstckr.imagestckrclasses;

import android.graphics.Bitmap;
import android.net.Uri;

public class TextDataModel {

    private float x = 0;
    private float y = 0;
    private float rotation = 0;
    private float yRotation = 0;
    private int resourceId = 0;
    private int width = 0;
    private int height = 0;
    private int order = 0;
    private String text = "";
    private int templateId = 0;
    private Uri imageUri;
    private Bitmap bitmap;
    private int strokeColor;
    private String strokeColorType;

    /**
     * No constructor sets this, so it stays 0 until setCmpmod is called.
     */
    private int compareMode;

    /**
     * Leaves the numbers at 0 and text as "", while imageUri, bitmap and strokeColorType stay null
     * until their setters run.
     */
    public TextDataModel() {
    }

    /**
     * Arguments map to fields by meaning, not by name: id goes to templateId and
     * storedImageResourceId to resourceId. The resource id, Uri and Bitmap are all stored as
     * passed, so more than one image source can be set at once.
     */
    public TextDataModel(int id, float x, float y, int width, int height, float rotation, float yRotation, int storedImageResourceId, Uri imageU, Bitmap bitmap, String text, int order, int strokeCol, String strokeColType) {
        templateId = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.yRotation = yRotation;
        resourceId = storedImageResourceId;
        this.imageUri = imageU;
        this.bitmap = bitmap;
        this.text = text;
        this.order = order;
        strokeColor = strokeCol;
        strokeColorType = strokeColType;
    }

    public int getCmpmod() {
        return compareMode;
    }

    public void setCmpmod(int compareMode) {
        this.compareMode = compareMode;
    }

    /**
     * Returns templateId, which the full constructor takes from its first argument, id.
     */
    public int getTmpobjvl() {
        return templateId;
    }

    public void setTmpobjvl(int templateId) {
        this.templateId = templateId;
    }

    public float getXmol() {
        return x;
    }

    public void setXmol(float x) {
        this.x = x;
    }

    public float getYodel() {
        return y;
    }

    public void setYodel(float y) {
        this.y = y;
    }

    public int getResmodl() {
        return resourceId;
    }

    public void setResmodl(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Despite its name, this returns the text field.
     */
    public String getTYPE() {
        return text;
    }

    public void setTYPE(String text) {
        this.text = text;
    }

    public int getOrdmodl() {
        return order;
    }

    public void setOrdmodl(int order) {
        this.order = order;
    }

    public float getRotobj() {
        return rotation;
    }

    public void setRotobj(float rotation) {
        this.rotation = rotation;
    }

    public int getWdthmod() {
        return width;
    }

    public void setWdthmod(int width) {
        this.width = width;
    }

    public int getHgtmod() {
        return height;
    }

    public void setHgtmod(int height) {
        this.height = height;
    }

    public float getYrotval() {
        return yRotation;
    }

    public void setYrotval(float yRotation) {
        this.yRotation = yRotation;
    }

    /**
     * Returns imageUri, which is null unless the full constructor or setReorpthvl supplied one.
     */
    public Uri getReorpthvl() {
        return imageUri;
    }

    public void setReorpthvl(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Bitmap getBimol() {
        return bitmap;
    }

    public void setBimol(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getSttmpcolrvl() {
        return strokeColor;
    }

    public void setSttmpcolrvl(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public String getStcolrtpmod() {
        return strokeColorType;
    }

    public void setStcolrtpmod(String strokeColorType) {
        this.strokeColorType = strokeColorType;
    }
}
