/*
 * Shows a squad from the GlobalData singleton grouped by role, lets the user mark one captain and
 * one vice-captain, and sends the team to the server. onCreate marks any captain and vice-captain
 * already stored in GlobalData, then builds one flat list of section header rows (headerType 0)
 * and player rows (headerType 1) whose labels and role order depend on the game type "1", "2" or
 * "3". The inner adapter takes that list into the activity's arList field. Its C and VC tap
 * handlers write both the selectedCaptainUserId and selectedViseCaptainUserId fields and the
 * cap/viceCap flags on the models, and the submit button needs both to agree before createTeam
 * builds the request, picks the add or create endpoint and navigates on success. JoinToLeague
 * posts a league join and, on success, chains joinToLeagueMailAlert before opening the league
 * screen.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.model.JoinModel;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.dorlaza.spartans11.model.createteam.CreateTeamModelPost;
import com.dorlaza.spartans11.model.createteam.PlayerModel;
import com.dorlaza.spartans11.retrofit.ApiService;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.dorlaza.spartans11.retrofit.RestResponse;
import com.dorlaza.spartans11.retrofit.RestService;
import com.dorlaza.spartans11.retrofit.RestService2;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One screen owns the whole flow; the adapter is an inner class so it can read and write this
 * activity's selection fields and arList directly.
 */
public class PickCapViceCaptainEditActivity extends AppCompatActivity {
    private RecyclerView allrounderView;
    CaptainViceCaptainAdapter adapter;
    int isViseCaptainFrom;
    int count;
    int isCaptanFrom;
    ArrayList<TeamSelectionTeamDetailsModel> selectedKeepersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> totalPlayersList = new ArrayList<>();
    boolean isCaptainSElected;
    boolean isViseCaptainSElected;
    /**
     * Id of the player now picked as captain; onCreate overwrites this start value from
     * GlobalData, and the VC tap handler writes the literal string "null" here when the same
     * player becomes vice-captain, which clears the captain pick.
     */
    String selectedCaptainUserId="null";
    String userJson;
    /**
     * Id of the player now picked as vice-captain; onCreate overwrites this start value from
     * GlobalData, and the C tap handler writes "null" here when the same player becomes captain.
     */
    String selectedViseCaptainUserId="nulll";
    String previousCapType="";
    String previousViseType="";
    private RecyclerView batsMenView;
    private RecyclerView bowlersView;
    private RecyclerView wicketKeepersView;
    Button btnSubmit;
    /**
     * Assigned by the adapter's constructor, not here. Header rows and player rows both live in
     * this list; createTeam skips the headers.
     */
    private ArrayList<TeamSelectionTeamDetailsModel> arList =new ArrayList<>();
    /**
     * onCreate replaces this with the GlobalData list; the player rows later placed in arList are
     * these same model objects, so flag changes made by the adapter show through both lists.
     */
    private ArrayList<TeamSelectionTeamDetailsModel> teamSelectionTeamDetailsModels = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_cap_vice_cap);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView title = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
        title.setText("Pick C & VC");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        allrounderView = findViewById(R.id.rv_all_rounder);


        // The squad and the previous picks come from GlobalData, so this screen opens with the
        // captain and vice-captain chosen in an earlier edit already set.
        teamSelectionTeamDetailsModels=GlobalData.getInstance().getTeamSelectionTeamDetailsModels();
        selectedCaptainUserId=GlobalData.getInstance().getCaptainId();
        selectedViseCaptainUserId=GlobalData.getInstance().getViceCaptainInd();
        // Sets the flags on whichever models match the stored ids, ignoring case, so the first
        // bind already highlights them; a player matching both ids gets both flags, and
        // onBindViewHolder then shows only the captain badge because it checks the captain first.
        for (int i = 0; i <teamSelectionTeamDetailsModels.size() ; i++) {
            if (teamSelectionTeamDetailsModels.get(i).getPlayerId().equalsIgnoreCase(GlobalData.getInstance().getCaptainId())){
                teamSelectionTeamDetailsModels.get(i).setCap(true);
            }
            if (teamSelectionTeamDetailsModels.get(i).getPlayerId().equalsIgnoreCase(GlobalData.getInstance().getViceCaptainInd())){
                teamSelectionTeamDetailsModels.get(i).setViceCap(true);
            }
        }
        // Header type 0 is a section header row, 1 is a player row
        ArrayList<TeamSelectionTeamDetailsModel> sampledata = new ArrayList<>();
        // Game type "1" lists roles 3, 4, 1, 2 in that order; a model whose role code is in no
        // list for the current game type is left out of the screen and of the submitted players.
        // If the game type is none of "1", "2" or "3", sampledata stays empty, the list shows
        // nothing and submit can only show the toast.
        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")){
            TeamSelectionTeamDetailsModel header =new TeamSelectionTeamDetailsModel();
            header.setHeader("Wicket-Keeper");
            header.setHeaderType(0);
            sampledata.add(header);
            for (int i = 0; i <teamSelectionTeamDetailsModels.size() ; i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() ==3){
                    // Marks a player row so getItemViewType picks the player layout; createTeam,
                    // by contrast, tells headers apart by getHeader() being non-null, not by this
                    // type.
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    sampledata.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
            TeamSelectionTeamDetailsModel header2 =new TeamSelectionTeamDetailsModel();
            header2.setHeader("All-Rounders");
            header2.setHeaderType(0);
            sampledata.add(header2);
            for (int i = 0; i <teamSelectionTeamDetailsModels.size() ; i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() ==4){
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    sampledata.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
            TeamSelectionTeamDetailsModel header3 =new TeamSelectionTeamDetailsModel();
            header3.setHeader("Batsmen");
            header3.setHeaderType(0);
            sampledata.add(header3);
            for (int i = 0; i <teamSelectionTeamDetailsModels.size() ; i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() ==1){
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    sampledata.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
            TeamSelectionTeamDetailsModel header4 =new TeamSelectionTeamDetailsModel();
            header4.setHeader("Bowlers");
            header4.setHeaderType(0);
            sampledata.add(header4);
            for (int i = 0; i <teamSelectionTeamDetailsModels.size() ; i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() ==2){
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    sampledata.add(teamSelectionTeamDetailsModels.get(i));
                }
            }

        }else if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("2")){
            TeamSelectionTeamDetailsModel header =new TeamSelectionTeamDetailsModel();
            header.setHeader("Goal-Keeper");
            header.setHeaderType(0);
            sampledata.add(header);
            for (int i = 0; i <teamSelectionTeamDetailsModels.size() ; i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() ==3){
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    sampledata.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
            TeamSelectionTeamDetailsModel header2 =new TeamSelectionTeamDetailsModel();
            header2.setHeader("Defender");
            header2.setHeaderType(0);
            sampledata.add(header2);
            for (int i = 0; i <teamSelectionTeamDetailsModels.size() ; i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() ==1){
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    sampledata.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
            TeamSelectionTeamDetailsModel header3 =new TeamSelectionTeamDetailsModel();
            header3.setHeader("Mid-Fielder");
            header3.setHeaderType(0);
            sampledata.add(header3);
            for (int i = 0; i <teamSelectionTeamDetailsModels.size() ; i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() ==4){
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    sampledata.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
            TeamSelectionTeamDetailsModel header4 =new TeamSelectionTeamDetailsModel();
            header4.setHeader("Forward");
            header4.setHeaderType(0);
            sampledata.add(header4);
            for (int i = 0; i <teamSelectionTeamDetailsModels.size() ; i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() ==2){
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    sampledata.add(teamSelectionTeamDetailsModels.get(i));
                }
            }

        }else if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("3")){
            TeamSelectionTeamDetailsModel header =new TeamSelectionTeamDetailsModel();
            header.setHeader("All-Rounder");
            header.setHeaderType(0);
            sampledata.add(header);
            for (int i = 0; i <teamSelectionTeamDetailsModels.size() ; i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() ==3){
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    sampledata.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
            TeamSelectionTeamDetailsModel header2 =new TeamSelectionTeamDetailsModel();
            header2.setHeader("Rider");
            header2.setHeaderType(0);
            sampledata.add(header2);
            for (int i = 0; i <teamSelectionTeamDetailsModels.size() ; i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() ==1){
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    sampledata.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
            TeamSelectionTeamDetailsModel header3 =new TeamSelectionTeamDetailsModel();
            header3.setHeader("Defender");
            header3.setHeaderType(0);
            sampledata.add(header3);
            for (int i = 0; i <teamSelectionTeamDetailsModels.size() ; i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() ==2){
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    sampledata.add(teamSelectionTeamDetailsModels.get(i));
                }
            }

        }



        TextView tv_game_team_country = (TextView) findViewById(R.id.tv_game_team_country);
        // Fills the top label from GlobalData before the list renders.
        tv_game_team_country.setText(GlobalData.getInstance().getTeamShortName());
        ArrayList<String> playersArray = new ArrayList<>();

        // Collects every squad player id in squad order, not section order.
        for (int i = 0; i < teamSelectionTeamDetailsModels.size(); i++) {
            playersArray.add(teamSelectionTeamDetailsModels.get(i).getPlayerId());
        }

        String[] split2 = new String[playersArray.size()];
        StringBuilder commaSepValueBuilder = new StringBuilder();
        // Each id is appended with a leading comma, so ids a, b, c give ",a,b,c".
        for (int k = 0; k < playersArray.size(); k++) {
            commaSepValueBuilder.append("," + playersArray.get(k));

        }
        // Removing the first character drops that leading comma, giving "a,b,c"; with an empty
        // squad the builder is empty and replace(0, 1, "") leaves it empty rather than throwing.
        String teamPlayers = commaSepValueBuilder.replace(0, 1, "").toString();


        // The constructor stores sampledata into the activity's arList field, so from here on
        // arList is the list the adapter, the submit button and createTeam all read.
        adapter = new CaptainViceCaptainAdapter(this, sampledata);
        allrounderView.setAdapter(adapter);
        allrounderView.setLayoutManager(new LinearLayoutManager(this));


        Button btnSubmit = (Button) findViewById(R.id.btn_submit);
        // Submit reads the current picks at click time, not at setup, so taps made after onCreate
        // are honoured.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String viceCaptain = null;
                String captain = null;
                // A pick counts only when the row's flag and the matching id agree. For example,
                // tap C on A, then VC on A: selectedCaptainUserId becomes "null" and A's cap flag
                // is false, so captain stays null and the toast asks again.
                for (int i = 0; i <arList.size() ; i++) {
                    if (arList.get(i).isViceCap() && selectedViseCaptainUserId.equalsIgnoreCase(arList.get(i).getPlayerId())) {
                        viceCaptain = arList.get(i).getPlayerId();
                    }
                    if (arList.get(i).isCap() && selectedCaptainUserId.equalsIgnoreCase(arList.get(i).getPlayerId())) {
                        captain = arList.get(i).getPlayerId();
                    }
                }
                if (viceCaptain == null || captain == null) {
                    Toast.makeText(PickCapViceCaptainEditActivity.this, "Please Select Captain and Vice-Captain", Toast.LENGTH_SHORT).show();
                } else {
                    // Both ids are non-null here, and the tap handlers keep them on different
                    // players.
                    createTeam(teamPlayers, viceCaptain, captain);
                }

            }
        });


    }



    /**
     * Renders arList as header and player rows and handles the C/VC taps; it has no list of its
     * own and shares arList and both selected-id fields with the activity.
     */
    public class CaptainViceCaptainAdapter extends RecyclerView.Adapter {
        private Context context;

        /**
         * Assigns the activity's field rather than a field of the adapter, which is how the submit
         * button and createTeam see the same list.
         */
        public CaptainViceCaptainAdapter(Context context, ArrayList<TeamSelectionTeamDetailsModel> list) {
            this.context = context;
            arList = list;
        }

        @Override
        public int getItemViewType(final int position) {
            // The model's headerType is used directly as the view type: 0 for header rows, 1 for
            // player rows.
            return arList.get(position).getHeaderType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = null;
            if (viewType == 1) {
                v = getLayoutInflater().inflate(R.layout.item_player, parent, false);
                return new ViewHolder(v);
            } else {
                v = getLayoutInflater().inflate(R.layout.item_player_header, parent, false);
                return new HeaderViewHolder(v);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

            // The branch is chosen by view type, so the casts below match the holder created in
            // onCreateViewHolder.
            if (getItemViewType(position) == 1) {
                final ViewHolder ho = (ViewHolder) holder;


                ho.name.setText(arList.get(position).getPlayerFullName());
                ho.tvMatchName.setText(arList.get(position).getCountryShortName());
                // Season points are shown after a " | " separator next to the team short name.
                ho.tvPlayerPoints.setText(" | " + arList.get(position).getSeasonPoints());

                try {
                    // The image URL is the base URL, then the player key, then the extension;
                    // Picasso shows the player drawable when loading fails, and the catch covers
                    // only exceptions thrown while building the request, showing the app icon
                    // instead.
                    Picasso.with(PickCapViceCaptainEditActivity.this)
                            .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + arList.get(position).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                            .error(R.drawable.player)
                            .resize(40, 40)
                            .centerCrop()
                            .into(ho.imageView);
                } catch (Exception e) {
                    ho.imageView.setImageResource(R.drawable.spartan_icon);
                }

                // Rows are recycled, so every branch below sets both badge layouts and both button
                // backgrounds; leaving one out would carry a highlight over from another player.
                ho.pointsLayout.setVisibility(View.GONE);

                // Highlighting needs both the flag and the matching selected id, the same test the
                // submit button uses, so what is drawn matches what would be submitted.
                if (arList.get(position).isCap() && selectedCaptainUserId.equalsIgnoreCase(arList.get(position).getPlayerId())) {
                    ho.pointsLayout.setVisibility(View.VISIBLE);
                    ho.pointsVcLayout.setVisibility(View.GONE);
                    ho.capBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_primary_circle_stroke_accent));
                    ho.VisCap.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_grey));
                } else if (arList.get(position).isViceCap() && selectedViseCaptainUserId.equalsIgnoreCase(arList.get(position).getPlayerId())) {
                    ho.pointsLayout.setVisibility(View.GONE);
                    ho.pointsVcLayout.setVisibility(View.VISIBLE);
                    ho.VisCap.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_primary_circle_stroke_accent));
                    ho.capBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_grey));
                } else {
                    ho.pointsLayout.setVisibility(View.GONE);
                    ho.pointsVcLayout.setVisibility(View.GONE);
                    ho.VisCap.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_grey));
                    ho.capBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_grey));
                }
                // The listener captures this bind's position; the notifyDataSetChanged at the end
                // rebinds every row, which installs new listeners with fresh positions.
                ho.VisCap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ids can't clash: when the tapped player is also the captain, the captain
                        // id is cleared to "null". For example, with captain A, tapping VC on A
                        // leaves vice-captain A and no captain.
                        selectedViseCaptainUserId = arList.get(position).getPlayerId();
                        if (selectedViseCaptainUserId.equalsIgnoreCase(selectedCaptainUserId)) {
                            selectedCaptainUserId = "null";
                        }
                        ho.VisCap.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_primary_circle_stroke_accent));
                        ho.capBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_grey));
                        // Only this row gets viceCap and loses cap; every other row, headers
                        // included, loses viceCap. Captain flags on other rows stay, so a
                        // different captain remains. The layout visibility set on ho inside the
                        // loop is redrawn by the rebind below.
                        for (int i = 0; i < arList.size(); i++) {
                            if (i == position) {
                                arList.get(i).setCap(false);
                                arList.get(i).setViceCap(true);
                                ho.pointsLayout.setVisibility(View.GONE);
                                ho.pointsVcLayout.setVisibility(View.VISIBLE);
                            } else {
                                ho.pointsVcLayout.setVisibility(View.GONE);
                                arList.get(i).setViceCap(false);
                            }
                        }
                        // Rebinding all rows is needed so the former vice-captain's row, now
                        // without its flag, drops its highlight.
                        adapter.notifyDataSetChanged();
                    }
                });
                // Mirror of the VC handler: sets the captain id and clears the vice-captain id
                // when it names the same player.
                ho.capBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedCaptainUserId = arList.get(position).getPlayerId();
                        if (selectedCaptainUserId.equalsIgnoreCase(selectedViseCaptainUserId)) {
                            selectedViseCaptainUserId = "null";
                        }
                        ho.VisCap.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_grey));
                        ho.capBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_primary_circle_stroke_accent));
                        // This row gets cap and loses viceCap; every other row loses cap, while
                        // viceCap on other rows stays, so an existing different vice-captain is
                        // kept.
                        for (int i = 0; i < arList.size(); i++) {

                            if (i == position) {
                                arList.get(i).setViceCap(false);
                                arList.get(i).setCap(true);
                                ho.pointsVcLayout.setVisibility(View.GONE);
                                ho.pointsLayout.setVisibility(View.VISIBLE);


                            } else {

                                arList.get(i).setCap(false);
                                ho.pointsLayout.setVisibility(View.GONE);
                            }
                        }


                        // Redraws every row from the updated flags and ids, removing the old
                        // captain's highlight.
                        adapter.notifyDataSetChanged();

                    }
                });


            } else {
                // Header rows only show the section label set in onCreate.
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.tvHeader.setText(arList.get(position).getHeader());



            }

        }


        @Override
        public int getItemCount() {
            // Headers count as items, so the size includes one row per section on top of the
            // players.
            return arList.size();
        }

        /**
         * Holds the views of one player row, found once when the row is created.
         */
        class ViewHolder extends RecyclerView.ViewHolder {


            TextView capBtn;
            TextView VisCap;
            TextView name;
            ImageView imageView;
            TextView tvMatchName;
            TextView tvPlayerPoints;
            RelativeLayout pointsLayout;
            RelativeLayout pointsVcLayout;


            public ViewHolder(View itemView) {
                super(itemView);
                capBtn = (TextView) itemView.findViewById(R.id.btn_captain);
                VisCap = (TextView) itemView.findViewById(R.id.btn_vice_caption);
                name = (TextView) itemView.findViewById(R.id.tv_player_namee);
                imageView = (ImageView) itemView.findViewById(R.id.player_icon);
                tvMatchName = (TextView) itemView.findViewById(R.id.tv_team_country);
                tvPlayerPoints = (TextView) itemView.findViewById(R.id.tv_player_points);
                pointsLayout = (RelativeLayout) itemView.findViewById(R.id.rl_c);
                pointsVcLayout = (RelativeLayout) itemView.findViewById(R.id.rl_vc);
            }

        }

        /**
         * Holds the label view of one section header row.
         */
        class HeaderViewHolder extends RecyclerView.ViewHolder {


            TextView tvHeader;


            public HeaderViewHolder(View itemView) {
                super(itemView);
                tvHeader = (TextView) itemView.findViewById(R.id.tv_player_header);

            }
        }
    }

    /**
     * Builds the CreateTeamModelPost that the call sends, plus a JSONObject with some of the same
     * fields that is only serialized into userJson; the selectedPlayers argument is not read here,
     * the players come from arList instead.
     */
    public void createTeam(String selectedPlayers, String viseCaptainId, String captainId) {

        JSONObject json = new JSONObject();
        CreateTeamModelPost request = new CreateTeamModelPost();


        try {
            // "add" sends activeFlag "f" with no contest id and later goes to addTeam; any other
            // value sends the contest id with activeFlag "t" and goes to createTeam, the same
            // condition used below.
            if (GlobalData.getInstance().getAddTeamClick().equalsIgnoreCase("add")) {
                json.put("activeFlag","f");
                request.setActiveFlag("f");

            } else {
                json.put("contestId", GlobalData.getInstance().getContestId());
                json.put("activeFlag","t");
                request.setContestId(GlobalData.getInstance().getContestId());
                request.setActiveFlag("t");
            }
            // A team id is sent only when editing, so the server can tell an edit from a new team.
            if (GlobalData.getInstance().getTypeOfEdit().equalsIgnoreCase("edit")) {
                request.setTeamId(GlobalData.getInstance().getTeamid());
                json.put("teamId", GlobalData.getInstance().getTeamid());
            }

            request.setTeam1(GlobalData.getInstance().getFirstTeamName());
            request.setTeam2(GlobalData.getInstance().getSecondTeamName());
            // Taken from the launching intent; getStringExtra gives null when the extra
            // "totalCredits" was not put.
            request.setTotalCredits(getIntent().getStringExtra("totalCredits"));
            request.setGameType(GlobalData.getInstance().getTypeOfGame());
            request.setRequestFrom("android");

            // Contest type is set only for the join flow.
            if (GlobalData.getInstance().getTypeofJoin().equalsIgnoreCase("join")) {
                request.setContestType(GlobalData.getInstance().getContestType());
            }
            request.setMatchId(GlobalData.getInstance().getMatchId());
            request.setSeasonId(GlobalData.getInstance().getSeasonId());
            json.put("matchId",GlobalData.getInstance().getMatchId());
            json.put("seasonId",GlobalData.getInstance().getSeasonId());
            ArrayList<PlayerModel> playersList = new ArrayList<>();
            JSONArray playerArrayArr = new JSONArray();
            // Walks arList in screen order, so players are sent grouped by section.
            for (int i = 0; i <arList.size() ; i++) {
                // Skip the section header rows so only players are sent
                if (arList.get(i).getHeader()!=null) continue;
                // Each player row becomes one PlayerModel with id, country, credits and role as a
                // string, e.g. role 3 is sent as "3".
                PlayerModel playerModel = new PlayerModel();
                playerModel.setPlayerId(arList.get(i).getPlayerId());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("playerId",arList.get(i).getPlayerId());
                playerModel.setCountryName(arList.get(i).getCountryShortName());
                playerModel.setPlayerCredits(arList.get(i).getCreditValue());
                playerModel.setPlayerRole(String.valueOf(arList.get(i).getPlayerRole()));

                // Players matching neither id get no playerType; if one id matched both, the
                // vice-captain value would win because it is written second, but the tap handlers
                // keep the two ids on different players.
                if (selectedCaptainUserId.equalsIgnoreCase(arList.get(i).getPlayerId())){
                   jsonObject.put("playerType","captain");
                    playerModel.setPlayerType("captain");
                }
                if (selectedViseCaptainUserId.equalsIgnoreCase(arList.get(i).getPlayerId())){
                    playerModel.setPlayerType("viceCaptain");
                    jsonObject.put("playerType","viceCaptain");
                }

                playerArrayArr.put(jsonObject);

                playersList.add(playerModel);
            }

            request.setPlayersList(playersList);
            json.put("playersList",playerArrayArr);

            Gson gson = new Gson();
             // Gson is given the JSONObject itself, not the request, and the result is only stored
             // in userJson.
             userJson = gson.toJson(json);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();

        JavaApiService service = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
        // Made non-cancelable so the user can't act while the call runs; both callbacks dismiss
        // it.
        ProgressDialog pDialog = new ProgressDialog(PickCapViceCaptainEditActivity.this);
        pDialog.setCancelable(false);

        pDialog.setMessage("Loading.......");
        // getDrawable with a theme argument exists only from API 21, so older devices keep the
        // default spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();
        Call<RestResponse> call = null;
        // Same test as at the top: "add" goes to addTeam, anything else to createTeam.
        if (!GlobalData.getInstance().getAddTeamClick().equalsIgnoreCase("add")) {
            call = service.createTeam(request);
        } else {
            call = service.addTeam(request);
        }

        // The call runs in the background, and Retrofit on Android delivers the callbacks on the
        // main thread, so they can show toasts and start activities.
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                pDialog.dismiss();
                // Retrofit leaves the body null for non-2xx responses, so the HTTP status message
                // is shown instead.
                if (response.body() == null) {
                    Toast.makeText(PickCapViceCaptainEditActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success")) {

                    // On success the screen returned to depends on where the flow started; both
                    // routes clear the activities above the target.
                    if (GlobalData.getInstance().getActivityComingFrom().equalsIgnoreCase("UpcomingLiveFinishedFrag")) {
                        Toast.makeText(PickCapViceCaptainEditActivity.this, response.body().getResult(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(PickCapViceCaptainEditActivity.this, ChooseLeagueactivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Toast.makeText(PickCapViceCaptainEditActivity.this, response.body().getResult(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(PickCapViceCaptainEditActivity.this, HistoryActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                } else {

                    // This error code also triggers Utility.sessionAlert; the error message toast
                    // is shown in every failure case.
                    if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {

                        Utility.sessionAlert(PickCapViceCaptainEditActivity.this);
                    }
                    Toast.makeText(PickCapViceCaptainEditActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();


                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                pDialog.dismiss();
                // Network or conversion failure: the throwable's message is shown and the user
                // stays on this screen to retry.
                Toast.makeText(PickCapViceCaptainEditActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Joins a league with a team: the display name is the saved team name plus " (T" and position
     * + 1, so position "0" gives " (T1)". Integer.parseInt throws before any request if position
     * is not a number.
     */
    public void JoinToLeague(final String position, final String teamid) {

        // The user id and team name come from the "prefs" store; a missing key gives an empty
        // string.
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("prefs", MODE_PRIVATE);
        JoinModel request = new JoinModel();
        request.setUid(sharedPref.getString("userid", ""));
        request.setFixture_id(GlobalData.getInstance().getFixureid());
        request.setTeam_id(teamid);
        request.setLeague_id(GlobalData.getInstance().getLeagueid());
        request.setTeam_display_name(sharedPref.getString("teamname", "") + " (T" + String.valueOf(Integer.parseInt(position) + 1) + ")");
        RestService.createService(ApiService.class).joinTeam(request).enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.body() == null) {
                    Toast.makeText(PickCapViceCaptainEditActivity.this, "join failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Status "1" means the join succeeded; only then is the mail alert sent and the
                // league screen opened.
                if (response.body().getStatus().equalsIgnoreCase("1")) {
                    Toast.makeText(PickCapViceCaptainEditActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("prefs", MODE_PRIVATE);
                    // The mail call takes text/plain parts: the saved email, the template name and
                    // the JSON details.
                    final RequestBody mail1 = RequestBody
                            .create(MediaType.parse("text/plain"), sharedPref
                                    .getString("email", ""));
                    final RequestBody form = RequestBody
                            .create(MediaType.parse("text/plain"),
                                    "joinLeague");
                    // Builds {"details":[{"match_name":..., "live_in":...}], "fee":...} from
                    // GlobalData.
                    final JSONObject json = new JSONObject();
                    final JSONArray jsonArray = new JSONArray();
                    final JSONObject json1 = new JSONObject();
                    try {
                        json.put("match_name", GlobalData.getInstance().getLeague());
                        json.put("live_in", GlobalData.getInstance().getLivein());

                        jsonArray.put(json);
                        json1.put("details", jsonArray);
                        json1.put("fee", GlobalData.getInstance().getFee());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final RequestBody joinJson = RequestBody.create(
                            MediaType.parse("text/plain"), json1.toString());
                    // The mail alert is fired without waiting; navigation below happens whether or
                    // not it succeeds.
                    joinToLeagueMailAlert(joinJson, mail1, form);

                    Intent intent = new Intent(PickCapViceCaptainEditActivity.this, ChooseLeagueactivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The "type" extra tells ChooseLeagueactivity it was opened from a league
                    // join.
                    intent.putExtra("type", "league");
                    startActivity(intent);
                } else {
                    Toast.makeText(PickCapViceCaptainEditActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                Toast.makeText(PickCapViceCaptainEditActivity.this, "join failed", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Posts the join alert through RestService2; a successful response leaves the UI unchanged,
     * and only a failure shows a toast.
     */
    public void joinToLeagueMailAlert(RequestBody detail, RequestBody email, RequestBody template) {
        RestService2.createService(ApiService.class).joinLeagueMailAlert(detail, email, template)
                .enqueue(new Callback<RestResponse>() {
                    @Override
                    public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                        if (response.body() != null && response.body().getCode().equalsIgnoreCase("1")) {
                        }
                    }

                    @Override
                    public void onFailure(Call<RestResponse> call, Throwable t) {
                        Toast.makeText(PickCapViceCaptainEditActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
