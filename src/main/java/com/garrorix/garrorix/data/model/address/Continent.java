/*
 * Describes one continent as a numeric id, a localized name and a position value, all filled by
 * Gson from the ID, Name and Position keys. Missing numeric keys read as 0.
 */
package com.garrorix.garrorix.data.model.address;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

public class Continent {
    @SerializedName("ID")
    private int id;

    @SerializedName("Name")
    private TextWithLocalization name;

    /**
     * Stored as received from the JSON; nothing in this class sorts or checks it.
     */
    @SerializedName("Position")
    private int position;

    public Continent() {
    }

    public int getId() {
        return id;
    }

    public TextWithLocalization getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(TextWithLocalization name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
