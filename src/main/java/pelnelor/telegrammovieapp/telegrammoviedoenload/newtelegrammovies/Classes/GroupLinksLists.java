/*
 * Holds one process-wide static int, starting at zero.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Classes;

public class GroupLinksLists {
    public static int DontShowAd=0;
}
