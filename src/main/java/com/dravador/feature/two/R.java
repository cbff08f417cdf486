package com.dravador.feature.two;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int add_one = 2131361993;

    public static final int done = 2131362894;

    public static final int listing = 2131363574;

    public static final int message = 2131363871;

    public static final int new_dialog = 2131364086;

    public static final int old_dialog = 2131364219;

    public static final int pass_back = 2131364319;

    public static final int sub_flow = 2131365227;

    public static final int title = 2131365395;

    public static final int toolbar = 2131365417;

    private id() {
    }
  }

  public static final class layout {
    public static final int fragment_feature_two = 2131558771;

    public static final int fragment_feature_two_dialog = 2131558772;

    private layout() {
    }
  }

  public static final class menu {
    public static final int feature_two_menu = 2131623937;

    private menu() {
    }
  }

  public static final class string {
    public static final int add_one = 2131886183;

    public static final int add_two = 2131886204;

    public static final int close = 2131886650;

    public static final int listing = 2131887734;

    public static final int new_dialog = 2131888233;

    public static final int old_dialog = 2131888427;

    public static final int pass_back = 2131888511;

    public static final int sub_flow = 2131889287;

    private string() {
    }
  }
}
