package com.dravador.feature.sub.flow;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int cancel = 2131362397;

    public static final int counter = 2131362715;

    public static final int minus = 2131363916;

    public static final int open_one = 2131364234;

    public static final int open_two = 2131364235;

    public static final int parent_container = 2131364297;

    public static final int plus = 2131364417;

    public static final int success = 2131365238;

    private id() {
    }
  }

  public static final class layout {
    public static final int fragment_sub_container = 2131558878;

    public static final int fragment_sub_one = 2131558879;

    public static final int fragment_sub_two = 2131558880;

    private layout() {
    }
  }

  public static final class string {
    public static final int minus = 2131887948;

    public static final int open_one = 2131888458;

    public static final int open_two = 2131888461;

    public static final int plus = 2131888625;

    public static final int success = 2131889299;

    private string() {
    }
  }
}
