package com.garrorix.garrorix.util;

import android.content.Context;

import com.garrorix.garrorix.R;

public class SharingMessageBuilder {

    private Context context;

    public SharingMessageBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns "" when the product type has no category or no message resource exists for it. A
     * missing tag resource is formatted in as "". The default group link is appended after a
     * space.
     */
    public String getSharingMessage(int productType) {
        int category = getProductCategory(productType);

        String sharingMessage = "";

        if (category != -1) {
            // The resource name is built from the category, e.g. product type 16 gives category 1
            // and looks up "sharing_tag_product_1". A result of 0 is treated as not found.
            int sharingTagRes = LocaleUtils.getEmptyStringFormat(context, "sharing_tag_product_%d", category);
            String sharingTag = sharingTagRes == 0 ? "" : context.getResources().getString(sharingTagRes);

            int sharingMessageRes = LocaleUtils.getEmptyStringFormat(context, "sharing_message_product_%d", category);
            if (sharingMessageRes != 0) {
                sharingMessage = context.getResources().getString(sharingMessageRes, sharingTag) + " " + context.getString(R.string.sharing_group_link_default);
            }
        }

        return sharingMessage;
    }

    /**
     * Maps a product type to the index used by the sharing_*_product_%d resources, or -1 if there is none.
     */
    public static int getProductCategory(int productType) {
        // Several product types share one category. A new product type that is not added here gets
        // -1, which makes getSharingMessage return "".
        switch (productType) {
            case 15:
                return 0;

            case 16:
            case 81:
            case 82:
                return 1;

            case 32:
                return 2;

            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 71:
            case 72:
            case 77:
            case 78:
            case 79:
            case 80:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 105:
            case 106:
            case 107:
            case 108:
            case 148:
            case 149:
            case 150:
            case 180:
            case 181:
            case 182:
            case 183:
            case 184:
            case 185:
            case 186:
            case 187:
            case 189:
            case 190:
            case 191:
            case 226:
                return 3;

            case 27:
                return 4;

            case 45:
            case 46:
            case 47:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
                return 5;

            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 87:
                return 6;

            case 60:
                return 7;

            case 48:
            case 49:
            case 50:
                return 8;

            case 64:
                return 9;

            case 51:
            case 52:
            case 53:
                return 10;

            case 73:
            case 74:
            case 75:
            case 76:
                return 11;

            case 93:
            case 94:
                return 12;

            default:
                return -1;
        }
    }
}
