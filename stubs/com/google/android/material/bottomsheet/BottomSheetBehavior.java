// Stand-in for the Material bottom-sheet behaviour: holds the sheet's offset handler.
package com.google.android.material.bottomsheet;

import sheetoffset.BottomSheetOffsetHandler;

public class BottomSheetBehavior {
    public BottomSheetOffsetHandler offsetHandler;
}
