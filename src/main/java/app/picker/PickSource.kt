/*
 * Enumerates the four sources from which a pick can be taken.
 */
package app.picker

enum class PickSource {
    CAMERA,
    GALLERY,
    DOCUMENTS,
    CHOOSER,
}
