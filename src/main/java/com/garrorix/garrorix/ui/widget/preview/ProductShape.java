/*
 * Enumerates product shapes as plain constants with no fields or behavior, so ordinal() and
 * values() follow the declaration order.
 */
package com.garrorix.garrorix.ui.widget.preview;

public enum ProductShape {
    None,
    Rect,
    CornersRect,
    Circle,
    Bottle,
    Mug,
    Pillow,
    Plaque,
    SquareNecklace,
    RoundNecklace,
    Cases,
    Magnet,
    Keychain,
    HeartCoaster,
    Bag,
    DesktopClock,
    CharmBracelet,
    PhotoFrame,
    TShirt,
    BagTag,
    Fleece,
    DoorHanger,
    MagicMugBirthDay,
    MagicMugLove,
    MagicPillow
}
