package com.garrorix.garrorix;

/**
 * Data-binding variable ids, as the data-binding compiler numbers them: _all is 0, the others follow
 * in name order. DataBinderMapperImpl.InnerBrLookup and the bindings' setVariable use these numbers.
 */
public class BR {
  public static final int _all = 0;
  public static final int activity = 1;
  public static final int androidView = 2;
  public static final int clickHandler = 3;
  public static final int controller = 4;
  public static final int description = 5;
  public static final int foreground = 6;
  public static final int handler = 7;
  public static final int imageRes = 8;
  public static final int item = 9;
  public static final int layoutManagerFactory = 10;
  public static final int margin = 11;
  public static final int onClickListener = 12;
  public static final int photoList = 13;
  public static final int recyclerViewItemDecorationFactory = 14;
  public static final int showPassword = 15;
  public static final int tablayout = 16;
  public static final int templateConfiguration = 17;
  public static final int textControls = 18;
  public static final int theme = 19;
  public static final int title = 20;
  public static final int topMargin = 21;
  public static final int variantsArray = 22;
  public static final int view = 23;
  public static final int viewModel = 24;
}
