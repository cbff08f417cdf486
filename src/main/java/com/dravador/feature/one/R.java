package com.dravador.feature.one;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int action_sheet = 2131361953;

    public static final int close = 2131362508;

    public static final int result_old = 2131364629;

    public static final int result_old_activity = 2131364630;

    public static final int results = 2131364631;

    public static final int sheet_results = 2131364872;

    public static final int toolbar = 2131365417;

    private id() {
    }
  }

  public static final class layout {
    public static final int fragment_feature_bottom_sheet = 2131558769;

    public static final int fragment_feature_one = 2131558770;

    private layout() {
    }
  }

  public static final class string {
    public static final int add_one = 2131886183;

    public static final int open_sheet = 2131888460;

    public static final int pass_back = 2131888511;

    public static final int result_old = 2131888845;

    public static final int result_old_activity = 2131888846;

    private string() {
    }
  }

  public static final class menu {
    public static final int feature_one_menu = 2131623936;

    private menu() {
    }
  }
}
