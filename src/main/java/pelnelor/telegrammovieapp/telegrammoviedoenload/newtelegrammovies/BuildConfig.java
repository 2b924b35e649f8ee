package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "6.1.1";
  public static final int VERSION_CODE = 6;
}
