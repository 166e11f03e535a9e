/**
 * Prints a fixed text of three lines to standard output, each line beginning with the @(#) marker.
 */
public class What {
  public static void main(String[] argv) {
    System.out.println("@(#)/repo/cpp.sub.1/control/control_dm/oam_tostate_aue_jvm_lm oam_tostate_aue jvm\n@(#)CXC1324872/7 R90C01 2015-11-04 09:25:52 CET 93d60b5a-c792d19b-c10f\n@(#)git-rev:f2991ff4b48eeedf39fd783c45ae788a8b283a53");
  }
}
