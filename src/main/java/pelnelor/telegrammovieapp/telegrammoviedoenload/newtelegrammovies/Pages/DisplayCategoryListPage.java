/*
 * Shows one category's chat groups as a list and a detail page for joining one group, in a single
 * activity that switches between two views. The intent's intentFrom extra picks the path. With 0,
 * it reads a category and builds the list once the banner ad loads or fails. Any other value reads
 * one group's name, link and category and opens the detail page directly. Tapping a row copies
 * that row's name and link into the shared groupName and groupLink fields, sets PageCounter to 1
 * and shows the detail page after a six-second loading dialog. Back then returns to the list
 * instead of closing.
 */
package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Adapters.Category_List_Adapter;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.R;

public class DisplayCategoryListPage extends AppCompatActivity implements Category_List_Adapter.OnItemClickListener,MoPubInterstitial.InterstitialAdListener, MoPubView.BannerAdListener {
    TextView CategoryName,PageName,GroupNameTextView,JoinGroupButton;
    RecyclerView recyclerView;
    ScrollView scrollView;
    ImageView BackButton,GroupCategoryImageView;
    /**
     * Each loading-dialog call replaces this field, so the timer, the banner callbacks and
     * onDestroy all dismiss whichever dialog was created last.
     */
    Dialog LoadingGroupDialog;
    /**
     * Drawable resource id for the category. setCategoryName sets it before the list is built, and
     * setCategoryImage overwrites it for the detail page.
     */
    int CategoryImage;
    String category,groupName,groupLink,groupCategory;
    Category_List_Adapter category_list_adapter;
    /**
     * PageCounter is 1 only while the detail page was reached from the list, and 0 otherwise.
     * adapterIsSet flips to 1 the first time the list is built so banner callbacks never build it
     * twice. intentFrom keeps the extra for those callbacks.
     */
    int PageCounter=0,adapterIsSet=0,intentFrom=0;
    MoPubView moPubView;
    MoPubInterstitial mInterstitial;
    /**
     * Parallel lists matched by index: the name at position i belongs to the link at position i,
     * and onItemClick relies on that pairing.
     */
    ArrayList<String> GroupNamesArrayList=new ArrayList<>();
    ArrayList<String> GroupLinksArrayList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_category_list_page);
        // getExtras must not be null here. A bundle without "intentFrom" yields 0 from getInt,
        // which selects the list path.
        intentFrom=getIntent().getExtras().getInt("intentFrom");

        if(intentFrom==0){
            // The dialog cannot be cancelled and stays up until onBannerLoaded or onBannerFailed
            // builds the list and dismisses it.
            callLoadingGroupListDialog();

            category=getIntent().getExtras().getString("category");
        }else{
            groupName=getIntent().getExtras().getString("GroupName");
            groupLink=getIntent().getExtras().getString("GroupLink");
            groupCategory=getIntent().getExtras().getString("GroupCategory");
            // This runs before the views below are looked up. It still works because the timer
            // only touches views in onFinish, six seconds later, after onCreate has bound them.
            // PageCounter stays 0 on this path, so back closes the screen.
            displaySingleGroup();
        }


        CategoryName=findViewById(R.id.category_name_text_view);
        recyclerView=findViewById(R.id.all_files_recycler_view);
        // A span count of 1 gives a single-column grid, one group per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),1));
        PageName=findViewById(R.id.page_name_in_header);
        BackButton=findViewById(R.id.back_button);
        scrollView=findViewById(R.id.display_group_scroll_view);
        GroupNameTextView=findViewById(R.id.group_name_text_view);
        JoinGroupButton=findViewById(R.id.join_button_text_view);
        GroupCategoryImageView=findViewById(R.id.category_image_view);

        moPubView = findViewById(R.id.banner_container);
        moPubView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        moPubView.setBannerAdListener(this);

        mInterstitial = new MoPubInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitial.setInterstitialAdListener(this);
        // Both ads start loading here. The banner's outcome, success or failure, is what triggers
        // building the group list on the list path.
        moPubView.loadAd();
        mInterstitial.load();

        JoinGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // groupLink comes either from the launching intent or from the row tapped in
                // onItemClick. It is parsed as a URI and handed to any app that can view it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(groupLink)));
            }
        });
        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With PageCounter at 0 there is no list to return to, so the header back button
                // closes the screen, just as the system back key does below.
                if(PageCounter==0){
                    finish();
                }else{
                    setPage();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // A loading dialog may still show, and the ads would go on requesting for a gone screen.
        LoadingGroupDialog.dismiss();
        moPubView.destroy();
        mInterstitial.destroy();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        if(PageCounter==0){
            finish();
        }else{
            setPage();
        }
    }
    @Override
    public void onItemClick(int position) {
        groupName=GroupNamesArrayList.get(position);
        groupLink=GroupLinksArrayList.get(position);
        groupCategory=category;
        PageCounter=1;
       displaySingleGroup();
    }

    /**
     * Only reverses onItemClick. It restores the list views and drops PageCounter from 1 to 0, and
     * does nothing when the counter is already 0.
     */
    private void setPage(){
        if(PageCounter==1){
            scrollView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            CategoryName.setVisibility(View.VISIBLE);
            PageName.setText("Groups List");
            PageCounter--;
        }
    }

    /**
     * Each known category sets the header text and drawable first, then calls its list filler,
     * which ends in setAdapter using that drawable. A category matching none of the five leaves
     * both lists empty, and no adapter is attached.
     */
    private void setCategoryName(){
        if(category.equals("bollywood")){
            CategoryName.setText("  Category: Bollywood Groups  ");
            CategoryImage=R.drawable.img_bollowood_movies_category;
            setBollowoodLists();
        }else if(category.equals("hollywood")){
            CategoryName.setText("  Category: Hollywood Groups  ");
            CategoryImage=R.drawable.img_hollowood_movies_category;
            setHollowoodLists();
        }else if(category.equals("tollywood")){
            CategoryName.setText("  Category: Tollywood Groups  ");
            CategoryImage=R.drawable.img_temil_movies_category;
            setTollowoodLists();
        }else if(category.equals("webseries")){
            CategoryName.setText("  Category: Web Series Groups  ");
            CategoryImage=R.drawable.img_web_series_category;
            setWebSeriesLists();
        }else if(category.equals("anime")){
            CategoryName.setText("  Category: Anime Groups  ");
            CategoryImage=R.drawable.img_anime_movies_category;
            setAnimeLists();
        }
    }

    /**
     * Appends ten names and ten links, so each name pairs with the link at the same index. It only
     * appends: the adapterIsSet guard keeps it from running twice and doubling the lists.
     */
    private void setBollowoodLists(){

        GroupNamesArrayList.add(    "Hindi Movies Only"                                     );
        GroupNamesArrayList.add(    "HINDI HD MOVIES،Bollywood"                             );
        GroupNamesArrayList.add(    "Bollywood Indian Hindi Movies HD"                      );
        GroupNamesArrayList.add(    "Hindi Movies"                                          );
        GroupNamesArrayList.add(    "BOLLYWOOD CINEMAS HINDI HD MOVIES"                     );
        GroupNamesArrayList.add(    "Marathi Movies Group"                                  );
        GroupNamesArrayList.add(    "Punjabi Movies Group"                                  );
        GroupNamesArrayList.add(    "Gujarati Movies Group"                                 );
        GroupNamesArrayList.add(    "Bengali Movies Group"                                  );
        GroupNamesArrayList.add(    "Bhojpuri Movies Group"                                 );



        GroupLinksArrayList.add(    "https://telegram.me/HindiMoviesOnly"                   );
        GroupLinksArrayList.add(    "https://t.me/bollywoodHDcineplex"                      );
        GroupLinksArrayList.add(    "https://t.me/Bollywood_indian_Hindi_Movies"            );
        GroupLinksArrayList.add(    "https://t.me/cc_HindiMovies"                           );
        GroupLinksArrayList.add(    "https://t.me/Bollywoodcinemas"                         );
        GroupLinksArrayList.add(    "https://telegram.me/marathi_movie"                     );
        GroupLinksArrayList.add(    "https://telegram.me/punjabicinemahub"                  );
        GroupLinksArrayList.add(    "https://telegram.me/GUJRATIHDMOVIES"                   );
        GroupLinksArrayList.add(    "https://t.me/new_bengali_movies_hd"                    );
        GroupLinksArrayList.add(    "https://t.me/bhojpuri_hd_moviess"                      );
        // The adapter is created only after both lists are complete, so it is given the full set
        // of rows at once.
        setAdapter();
    }

    /**
     * Fifteen names and fifteen links, paired by index like the other fillers.
     */
    private void setHollowoodLists(){
        GroupNamesArrayList.add(    "Hollywood Movies"                                      );
        GroupNamesArrayList.add(    "Hollywood Movies Group"                                );
        GroupNamesArrayList.add(    "Hollywood HD Movies"                                   );
        GroupNamesArrayList.add(    "Horror Movie Zone : Don't enter"                       );
        GroupNamesArrayList.add(    "Hollywood English Movies"                              );
        GroupNamesArrayList.add(    "English Movies & Tv series "                           );
        GroupNamesArrayList.add(    "Latest Hollywood English Movies"                       );
        GroupNamesArrayList.add(    "YIFY Movies ™"                                         );
        GroupNamesArrayList.add(    "HOLLYWOOD MOVIES ENGLISH"                              );
        GroupNamesArrayList.add(    "Cinema Company Official"                               );
        GroupNamesArrayList.add(    "MoviesEmpire™"                                         );
        GroupNamesArrayList.add(    "X265 Movies"                                           );
        GroupNamesArrayList.add(    "MovieARRAYS"                                           );
        GroupNamesArrayList.add(    "Telegram movies"                                       );
        GroupNamesArrayList.add(    "Movies Paradise"                                       );


        GroupLinksArrayList.add(    "https://t.me/Hollywood_Movies_New_Hd_Hindi_Bo"         );
        GroupLinksArrayList.add(    "https://telegram.me/moviesparadise"                    );
        GroupLinksArrayList.add(    "https://t.me/joinchat/AAAAAFLqViy9Gg2VXDjiZw"          );
        GroupLinksArrayList.add(    "https://t.me/horrormoviehub"                           );
        GroupLinksArrayList.add(    "https://t.me/Hollywood_english_Netflix_Movies"         );
        GroupLinksArrayList.add(    "https://t.me/english_movieschannel"                    );
        GroupLinksArrayList.add(    "https://t.me/Latest_Hollywood_Movies_English"          );
        GroupLinksArrayList.add(    "https://t.me/YTSmovies"                                );
        GroupLinksArrayList.add(    "https://t.me/Hollywood_movies_english"                 );
        GroupLinksArrayList.add(    "https://t.me/Cinema_Company"                           );
        GroupLinksArrayList.add(    "https://t.me/MoviesEmpire"                             );
        GroupLinksArrayList.add(    "https://t.me/CC_X265"                                  );
        GroupLinksArrayList.add(    "https://t.me/joinchat/AAAAAFjYX57qo9kK67Zqqg"          );
        GroupLinksArrayList.add(    "https://t.me/tmoviesofficial"                          );
        GroupLinksArrayList.add(    "https://t.me/moviesparadise"                           );
        setAdapter();
    }

    /**
     * Ten names and ten links, paired by index.
     */
    private void setTollowoodLists(){
        GroupNamesArrayList.add(    "TAMILROCKERS NEW MOVIES"                               );
        GroupNamesArrayList.add(    "Tamil Cinema Hub Pro"                                  );
        GroupNamesArrayList.add(    "TAMIL MOVIEZ"                                          );
        GroupNamesArrayList.add(    "Tamil Cinema Today"                                    );
        GroupNamesArrayList.add(    "South Indian Movies Group"                             );
        GroupNamesArrayList.add(    "Tamil Movies Group"                                    );
        GroupNamesArrayList.add(    "Kannada Movies Group"                                  );
        GroupNamesArrayList.add(    "Telugu Movies Group"                                   );
        GroupNamesArrayList.add(    "Mallu Movies Group"                                    );
        GroupNamesArrayList.add(    "Tamil Movies | Kollywood Movies"                       );



        GroupLinksArrayList.add(    "https://telegram.me/Thamil_Rockers_Movies_HD"          );
        GroupLinksArrayList.add(    "https://telegram.me/TamilCinemahubPro"                 );
        GroupLinksArrayList.add(    "https://t.me/tamilmoviez"                              );
        GroupLinksArrayList.add(    "https://t.me/TamilCinemaToday"                         );
        GroupLinksArrayList.add(    "https://t.me/new_south_movies_hindi"                   );
        GroupLinksArrayList.add(    "https://t.me/CC_TamilDubbed"                           );
        GroupLinksArrayList.add(    "https://t.me/kannadacinehub"                           );
        GroupLinksArrayList.add(    "https://t.me/telugu_moviez"                            );
        GroupLinksArrayList.add(    "https://t.me/MalluMoviesALL"                           );
        GroupLinksArrayList.add(    "https://t.me/cc_tamilmovies"                           );
        setAdapter();
    }

    /**
     * Ten names and ten links, paired by index.
     */
    private void setWebSeriesLists(){
        GroupNamesArrayList.add(    "Nflix Movies and Series"                               );
        GroupNamesArrayList.add(    "Nflix Originals"                                       );
        GroupNamesArrayList.add(    "A Prime MOVIES AND SERIES"                             );
        GroupNamesArrayList.add(    "CB A Prime Videos"                                     );
        GroupNamesArrayList.add(    "ZEE 5 Web Series"                                      );
        GroupNamesArrayList.add(    "Altbalaji Ullu Zee5 Web Series"                        );
        GroupNamesArrayList.add(    "Hindi Web Series Tv Series"                            );
        GroupNamesArrayList.add(    "Series Company | TV Series "                           );
        GroupNamesArrayList.add(    "WEBSERIES Hindi Indian TV"                             );
        GroupNamesArrayList.add(    "TV Series Arena"                                       );



        GroupLinksArrayList.add(    "https://t.me/Netflix_originals"                        );
        GroupLinksArrayList.add(    "https://t.me/netflixonline"                            );
        GroupLinksArrayList.add(    "https://t.me/animemovies"                              );
        GroupLinksArrayList.add(    "https://t.me/Amazon_Prime_Moviez"                      );
        GroupLinksArrayList.add(    "https://telegram.me/Zee_5"                             );
        GroupLinksArrayList.add(    "https://telegram.me/Altbalaji_Ullu_Zee5_Web_Series_H"  );
        GroupLinksArrayList.add(    "https://telegram.me/Hindi_Web_Series_Tv"               );
        GroupLinksArrayList.add(    "https://t.me/SeriesCompany"                            );
        GroupLinksArrayList.add(    "https://t.me/MalluMoviesALL"                           );
        GroupLinksArrayList.add(    "https://telegram.me/tvseriesarena"                     );
        setAdapter();
    }

    /**
     * Nine names and nine links, paired by index.
     */
    private void setAnimeLists(){
        GroupNamesArrayList.add(    "Anime Movies"                                          );
        GroupNamesArrayList.add(    "Anime Series"                                          );
        GroupNamesArrayList.add(    "αηιмє ¢нαηηєℓ"                                        );
        GroupNamesArrayList.add(    "Anime Movies Group"                                    );
        GroupNamesArrayList.add(    "Death Note"                                            );
        GroupNamesArrayList.add(    "One Punch Man"                                         );
        GroupNamesArrayList.add(    "Kannada Movies Group"                                  );
        GroupNamesArrayList.add(    "Naruto Shippuden Fans®"                                );
        GroupNamesArrayList.add(    "Dragon Ball series"                                    );



        GroupLinksArrayList.add(    "https://t.me/AnimeLibrary_Movies"                      );
        GroupLinksArrayList.add(    "https://t.me/AnimeSeries"                              );
        GroupLinksArrayList.add(    "https://t.me/Anime_4u_Geng"                            );
        GroupLinksArrayList.add(    "https://t.me/animemovies"                              );
        GroupLinksArrayList.add(    "https://t.me/Death_Note_Series"                        );
        GroupLinksArrayList.add(    "https://t.me/onepunchman_ep"                           );
        GroupLinksArrayList.add(    "https://t.me/kannadacinehub"                           );
        GroupLinksArrayList.add(    "https://t.me/NSFans"                                   );
        GroupLinksArrayList.add(    "https://t.me/Dragon_Ball_series"                       );
        setAdapter();
    }

    private void setAdapter(){
        // Receives the category, both lists, the drawable id set just before by setCategoryName,
        // and this activity as the row click listener that calls onItemClick.
        category_list_adapter=new Category_List_Adapter(getApplicationContext(),category,GroupNamesArrayList,GroupLinksArrayList,CategoryImage,this);
        recyclerView.setAdapter(category_list_adapter);
    }

    /**
     * Shows a non-cancellable loading dialog and keeps it for a fixed delay before switching to
     * the detail page. This path is shared by the single-group entry and by row taps.
     */
    private void displaySingleGroup(){
        callLoadingFilesDialog();
        // 6000 ms in total with a tick every 1000 ms. onTick ignores the ticks, so only onFinish,
        // about six seconds after start, has any effect.
        new CountDownTimer(6000,1000){
            @Override
            public void onTick(long l) {
            }
            @Override
            public void onFinish() {
                LoadingGroupDialog.dismiss();
                // If the interstitial has not finished loading, the detail page still appears,
                // just without an ad first.
                if(mInterstitial.isReady()){
                    mInterstitial.show();
                }
                // Swaps the list for the detail view and sets the header and the group name from
                // the fields filled in by onCreate or onItemClick.
                scrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                CategoryName.setVisibility(View.GONE);
                PageName.setText("Join Group");
                GroupNameTextView.setText(groupName);
                setCategoryImage();
            }
        }.start();
    }

    /**
     * Maps groupCategory to a drawable the same way setCategoryName maps category. An unmatched
     * value keeps whatever CategoryImage already holds before it is applied to the image view.
     */
    private void setCategoryImage(){
        if(groupCategory.equals("bollywood")){
            CategoryImage=R.drawable.img_bollowood_movies_category;
        }else if(groupCategory.equals("hollywood")){
            CategoryImage=R.drawable.img_hollowood_movies_category;
        }else if(groupCategory.equals("tollywood")){
            CategoryImage=R.drawable.img_temil_movies_category;
        }else if(groupCategory.equals("webseries")){
            CategoryImage=R.drawable.img_web_series_category;
        }else if(groupCategory.equals("anime")){
            CategoryImage=R.drawable.img_anime_movies_category;
        }
        GroupCategoryImageView.setImageResource(CategoryImage);
    }

    /**
     * Uses the layout's own text unchanged. It is shown while the detail page is pending and is
     * dismissed by the timer in displaySingleGroup.
     */
    public void callLoadingFilesDialog(){
        LoadingGroupDialog=new Dialog(this);
        LoadingGroupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LoadingGroupDialog.setContentView(R.layout.layout_laoding_group_dialog);
        LoadingGroupDialog.setCancelable(false);
        LoadingGroupDialog.show();
    }

    /**
     * Same dialog as callLoadingFilesDialog, except the text view in the layout is set to "Loading
     * Group List". It must run after setContentView, since it is created on this activity.
     */
    public void callLoadingGroupListDialog(){
        LoadingGroupDialog=new Dialog(this);
        LoadingGroupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LoadingGroupDialog.setContentView(R.layout.layout_laoding_group_dialog);
        LoadingGroupDialog.setCancelable(false);
        TextView loadingTextView=LoadingGroupDialog.findViewById(R.id.coin_count_text_view);
        loadingTextView.setText("Loading Group List");
        LoadingGroupDialog.show();
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        if(intentFrom==0){
            if(adapterIsSet==0){
                setCategoryName();
                LoadingGroupDialog.dismiss();
                adapterIsSet=1;
            }
        }

    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        moPubView.loadAd();
        if(intentFrom==0){
            if(adapterIsSet==0){
                setCategoryName();
                LoadingGroupDialog.dismiss();
                adapterIsSet=1;
            }
        }
    }

    @Override
    public void onBannerClicked(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        mInterstitial.load();
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        mInterstitial.load();
    }
}
