/*
 * Holds one favorite entry as a mutable value object: an int row id and three strings for name,
 * URL and band, all set by the constructor and changeable one at a time through setters. Nothing
 * is checked, so any field may be null.
 */
package com.ixronix.abcRadio.Adaptar;

public class Favorite {

    private int rowID;
    private String radioName , radioURL , radioBand;

    public Favorite(int rowID , String radioName , String radioURL , String radioBand)
    {
        this.rowID = rowID;
        this.radioName = radioName;
        this.radioURL = radioURL;
        this.radioBand = radioBand;
    }

    public int getRowID() {
        return rowID;
    }

    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName)
    {
        this.radioName = radioName;
    }

    public String getRadioURL() {
        return radioURL;
    }

    public void setRowID(int rowID ) {
        this.rowID = rowID;
    }

    public void setRadioURL(String radioURL) {
        this.radioURL = radioURL;
    }

    public String getRadioBand() {
        return radioBand;
    }

    public void setRadioBand(String radioBand) {
        this.radioBand = radioBand;
    }
}
