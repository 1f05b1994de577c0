// Stand-in for the bottom sheet's offset handler, which moves the sheet to an offset.
package sheetoffset;

public interface BottomSheetOffsetHandler {
    void setOffset(float offset);
}
