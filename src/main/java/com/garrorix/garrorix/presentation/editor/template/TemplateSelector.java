/*
 * Chooses which TemplateCatalog layout list applies to a category and product. selectTemplates
 * switches on categoryId first. Only a small set of categories hands off to selectTemplatesByType,
 * which switches on productId. Both fall back to the catalog's default layouts for ids they do not
 * list, and the returned list is whatever the catalog getter gives.
 */
package com.garrorix.garrorix.presentation.editor.template;

import java.util.List;

public class TemplateSelector {

    /**
     * Private constructor: the class offers only static methods.
     */
    private TemplateSelector(){

    }

    public static List<TemplateConfiguration> selectTemplates(int categoryId, int productId, TemplateCatalog templateCatalog){
        // Example: categoryId 4 with productId 49 reaches selectTemplatesByType and returns the
        // stacked layouts. categoryId 1 returns the standard layouts whatever productId is, and an
        // unlisted categoryId such as 0 returns the default layouts.
        switch (categoryId){
            case 3:
            case 4:
            case 6:
            case 127:
            case 215:
                return selectTemplatesByType(productId, templateCatalog);
            case 2:
            case 5:
            case 7:
            case 8:
            case 132:
            case 156:
                return templateCatalog.getCompactLayouts();
            case 1:
                return templateCatalog.getStandardLayouts();
            default:
                return templateCatalog.getDefaultLayouts();

        }
    }

    /**
     * Select the list of templates from the templateCatalog.
     * @param productId product whose templates are selected
     * @return List of templates
     */
    public static List<TemplateConfiguration> selectTemplatesByType(int productId, TemplateCatalog templateCatalog){

        // productId is consulted only here. For example, 170 gives row layouts, 60 column layouts,
        // 87 side layouts, 117 tight layouts, and an unlisted id such as 1 falls to default
        // layouts. Java rejects duplicate case labels, so moving an id to another group means
        // removing it from its old one.
        switch(productId){
            case 51:
            case 52:
            case 53:
            case 112:
            case 113:
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
            case 126:
            case 133:
            case 134:
            case 157:
            case 158:
            case 170:
            case 171:
            case 172:
            case 173:
            case 174:
            case 175:
                return templateCatalog.getRowLayouts();
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 60:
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
            case 221:
            case 222:
            case 223:
            case 224:
            case 225:
            case 226:
                return templateCatalog.getColumnLayouts();
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 87:
            case 207:
            case 208:
            case 209:
                return templateCatalog.getSideLayouts();
            case 45:
            case 46:
            case 47:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 117:
            case 206:
            case 210:
            case 211:
                return templateCatalog.getTightLayouts();
            case 49:
                return templateCatalog.getStackedLayouts();
            case 50:
                return templateCatalog.getHorizontalLayouts();
            case 74:
            case 75:
                return templateCatalog.getAsymmetricLayouts();
            case 76:
                return templateCatalog.getPlainLayouts();
            case 139:
                return templateCatalog.getMixedLayouts();
            default:
                return templateCatalog.getDefaultLayouts();
        }


    }
}
