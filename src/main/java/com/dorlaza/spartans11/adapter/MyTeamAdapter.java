/*
 * Shows a user's saved teams as RecyclerView rows. Each row has the team name, the captain and
 * vice-captain names and thumbnails, and per-role player counts whose icons and role codes depend
 * on the game type read from the GlobalData singleton. Row buttons lead to other screens: preview,
 * edit and clone, plus a join request to the server when the adapter runs in league mode. Most of
 * these handoffs pass the row's data through GlobalData instead of intent extras, so the values
 * are written just before startActivity. Role tallies are adapter fields shared by all binds and
 * zeroed at the end of each bind. getBalance and joinToLeagueMailAlert are separate network calls
 * that the binding code does not use.
 */
package com.dorlaza.spartans11.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.ChooseLeagueactivity;
import com.dorlaza.spartans11.activity.EditKabaddiTeamActivity;
import com.dorlaza.spartans11.activity.EditTeamActivity;
import com.dorlaza.spartans11.activity.MyKabaddiTeamActivity;
import com.dorlaza.spartans11.activity.MyTeamActivity;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.model.AccountBalanceDataModel;
import com.dorlaza.spartans11.model.AccountBalancePostData;
import com.dorlaza.spartans11.model.JoinModel;
import com.dorlaza.spartans11.model.TeamListNew;
import com.dorlaza.spartans11.model.TeamsModel;
import com.dorlaza.spartans11.model.createteam.PlayersDetailsListModel;
import com.dorlaza.spartans11.model.playersresponse.PlayerInfo;
import com.dorlaza.spartans11.retrofit.ApiService;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.dorlaza.spartans11.retrofit.RestResponse;
import com.dorlaza.spartans11.retrofit.RestService;
import com.dorlaza.spartans11.retrofit.RestService2;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Rows to display, one per team. It is read by index in every bind and click handler, and its
     * size is the item count.
     */
    ArrayList<TeamListNew> teamsModelArrayList;
    /**
     * Screen mode. "league" (any case) shows the join label and makes edit or clone set
     * addTeamClick to "create". Any other value hides the label and sets "add".
     */
    String type;
    String mCaptainName, mViceCaptainName, mLeagueTeamName;
    /**
     * Only compared with 6: exactly 6 hides every row's clone icon, and any other value shows it.
     */
    int count;
    /**
     * Role tallies for the row being bound. Because they are fields, onBindViewHolder zeroes them
     * after writing the text, so one row's counts do not carry into the next.
     */
    int batsCount = 0;
    int bowlersCount = 0;
    int allRounderCount = 0;
    int keeperCount = 0;
    /**
     * Filled by getBalance when the server returns a body, and null until then.
     */
    AccountBalanceDataModel dataObject;
    ArrayList<PlayerInfo> playerInfoArrayList1;
    String captainId, vicecaptainId;

    public MyTeamAdapter(Context context, ArrayList<TeamListNew> teamsModelArrayList, String type, int count) {
        this.context = context;
        this.type = type;
        // The list reference is kept as passed, so changes the caller makes to it later are what
        // the adapter reads.
        this.teamsModelArrayList = teamsModelArrayList;
        this.count = count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rows are inflated from item_my_team without attaching them to the parent, as
        // RecyclerView requires.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_team, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        // This cast holds because onCreateViewHolder only creates this inner ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvName.setText(teamsModelArrayList.get(i).getTeam());
        holder.tvCapName.setText(teamsModelArrayList.get(i).getCaptainName());
        holder.tvViceCapName.setText(teamsModelArrayList.get(i).getViceCaptainName());
        // Count the players of each role; the role codes differ per game type
        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
            holder.imgeOne.setImageResource(R.drawable.wicket);
            holder.imgTwo.setImageResource(R.drawable.bat);
            holder.imgThree.setImageResource(R.drawable.batnball);
            holder.imgFour.setImageResource(R.drawable.ball);
            // Game type "1": role 1 goes to the bat count, 2 to bowlers, 3 to keepers, and any
            // other code to all-rounders. For example, roles 1,1,2,3,4 give 2 bats, 1 bowler, 1
            // keeper and 1 all-rounder.
            for (int j = 0; j < teamsModelArrayList.get(i).getPlayerDetails().size(); j++) {

                long roleCheck = teamsModelArrayList.get(i).getPlayerDetails().get(j).getPlayerRole();
                if (roleCheck == 1) {
                    batsCount++;
                } else {
                    if (roleCheck == 2) {
                        bowlersCount++;
                    } else {
                        if (roleCheck == 3) {
                            keeperCount++;
                        } else {
                            allRounderCount++;
                        }
                    }
                }
            }
        } else {
            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("2")) {
                holder.imgeOne.setImageResource(R.drawable.c_gk);
                holder.imgTwo.setImageResource(R.drawable.c_def);
                holder.imgThree.setImageResource(R.drawable.c_st);
                holder.imgFour.setImageResource(R.drawable.c_mid);
                // Game type "2" uses the same counters, but role 4 feeds the bowler count and role
                // 2 falls into all-rounders. For example, roles 1,2,3,4 give 1 of each.
                for (int j = 0; j < teamsModelArrayList.get(i).getPlayerDetails().size(); j++) {

                    long roleCheck = teamsModelArrayList.get(i).getPlayerDetails().get(j).getPlayerRole();
                    if (roleCheck == 1) {
                        batsCount++;
                    } else {
                        if (roleCheck == 4) {
                            bowlersCount++;
                        } else {
                            if (roleCheck == 3) {
                                keeperCount++;
                            } else {
                                allRounderCount++;
                            }
                        }
                    }
                }
            } else {
                if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("3")){
                    holder.imgeOne.setImageResource(R.drawable.cornerdefendericon);
                    holder.imgTwo.setImageResource(R.drawable.defendersicon);
                    // Game type "3" has no all-rounder card. Codes other than 1, 2 and 3 are not
                    // counted at all, and imgThree keeps whatever it showed before.
                    holder.cardViewAllRounderHide.setVisibility(View.GONE);
                    holder.imgFour.setImageResource(R.drawable.raidersicon);
                    for (int j = 0; j < teamsModelArrayList.get(i).getPlayerDetails().size(); j++) {

                        long roleCheck = teamsModelArrayList.get(i).getPlayerDetails().get(j).getPlayerRole();
                        if (roleCheck == 1) {
                            batsCount++;
                        } else {
                            if (roleCheck == 2) {
                                bowlersCount++;
                            } else {
                                if (roleCheck == 3) {
                                    keeperCount++;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A game type other than "1", "2" or "3" skips every branch, so all counts show 0 because
        // the fields were zeroed after the previous bind.
        holder.tvWkCount.setText(String.valueOf(keeperCount));
        holder.tvbowlCount.setText(String.valueOf(bowlersCount));
        holder.tvBatCount.setText(String.valueOf(batsCount));
        // The all-rounder text is written only for types "1" and "2".
        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1") || GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("2")) {
            holder.tvAllRoundCount.setText(String.valueOf(allRounderCount));
        }
        batsCount = 0;
        bowlersCount = 0;
        keeperCount = 0;
        allRounderCount = 0;

        try {
            // The URL is the image base, then "thumb/", the captain's player key and the image
            // extension. If no player matches, getPlayerKey gives null and string concatenation
            // puts the text "null" in the path. A failed load shows bigcontest, while the catch
            // only covers exceptions thrown while the request is being built.
            Picasso.with(context)
                    .load(RestService.BASE_URL_IMAGE + "thumb/" + getPlayerKey(teamsModelArrayList.get(i).getPlayerDetails(), teamsModelArrayList.get(i).getCaptainId()) + URLConstants.IMAGE_EXTENSION)
                    .error(R.drawable.bigcontest)
                    .resize(50, 50)
                    .centerCrop()
                    .into(((ViewHolder) viewHolder).imgCap);
        } catch (Exception e) {
            holder.imgCap.setImageResource(R.mipmap.ic_launcher);
        }

        try {
            // Same lookup for the vice-captain thumbnail, keyed by the vice-captain id.
            Picasso.with(context)
                    .load(RestService.BASE_URL_IMAGE + "thumb/" + getPlayerKey(teamsModelArrayList.get(i).getPlayerDetails(), teamsModelArrayList.get(i).getViceCaptainId()) + URLConstants.IMAGE_EXTENSION)
                    .error(R.drawable.bigcontest)
                    .resize(50, 50)
                    .centerCrop()
                    .into(((ViewHolder) viewHolder).imgViceCaptain);
        } catch (Exception e) {
            holder.imgViceCaptain.setImageResource(R.mipmap.ic_launcher);
        }

        // Team, captain and vice-captain ids travel as the "teamid", "capId" and "vCapId" extras.
        // The player list goes through GlobalData and is set just before startActivity.
        holder.imgPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Game type "3" opens MyKabaddiTeamActivity, and every other type opens
                // MyTeamActivity with the same data.
                if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("3")){
                    Intent intent1 = new Intent(context, MyKabaddiTeamActivity.class);
                    intent1.putExtra("teamid", teamsModelArrayList.get(i).getTeamId());
                    intent1.putExtra("capId", teamsModelArrayList.get(i).getCaptainId());
                    intent1.putExtra("vCapId", teamsModelArrayList.get(i).getViceCaptainId());
                    GlobalData.getInstance().setPlayerDetailsList(teamsModelArrayList.get(i).getPlayerDetails());
                    context.startActivity(intent1);
                }else {
                    Intent intent1 = new Intent(context, MyTeamActivity.class);
                    intent1.putExtra("teamid", teamsModelArrayList.get(i).getTeamId());
                    intent1.putExtra("capId", teamsModelArrayList.get(i).getCaptainId());
                    intent1.putExtra("vCapId", teamsModelArrayList.get(i).getViceCaptainId());
                    GlobalData.getInstance().setPlayerDetailsList(teamsModelArrayList.get(i).getPlayerDetails());
                    context.startActivity(intent1);
                }
            }
        });

        if (count == 6) {
            holder.imgClone.setVisibility(View.GONE);
        } else {
            holder.imgClone.setVisibility(View.VISIBLE);
        }

        // A contestJoinFlag of "t" marks a team that already joined. Otherwise the label is
        // restored from the tag saved in ViewHolder, because a recycled row may still show
        // "Already Joined" from an earlier team.
        if (type.equalsIgnoreCase("league")) {
            if (teamsModelArrayList.get(i).getContestJoinFlag().equalsIgnoreCase("t")) {
                holder.tvClicktoJoin.setVisibility(View.VISIBLE);
                holder.tvClicktoJoin.setText("Already Joined");
            } else {
                holder.tvClicktoJoin.setVisibility(View.VISIBLE);
                holder.tvClicktoJoin.setText((CharSequence) holder.tvClicktoJoin.getTag());
            }
        } else {
            holder.tvClicktoJoin.setVisibility(View.GONE);
        }
        // The check reads the label just set, so a joined team gets no join listener. Clearing the
        // listener in the else branch stops a recycled row from keeping one bound to another
        // team's position.
        if (!holder.tvClicktoJoin.getText().toString().equalsIgnoreCase("Already Joined")) {
            holder.tvClicktoJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // The user cannot cancel the dialog. Every onResponse path and onFailure
                    // dismiss it, so the screen is blocked only until the call ends.
                    final ProgressDialog pDialog;
                    pDialog = new ProgressDialog(context);
                    pDialog.setTitle("Loading...");
                    pDialog.setMessage("Please Wait");
                    pDialog.setCancelable(false);
                    pDialog.show();

                    context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    // Contest, season and match ids come from GlobalData. Only the team id comes
                    // from this row.
                    JoinModel joinModel = new JoinModel();
                    joinModel.setContestId(GlobalData.getInstance().getContestId());
                    joinModel.setSeasonId(GlobalData.getInstance().getSeasonId());
                    joinModel.setMatchId(GlobalData.getInstance().getMatchId());
                    joinModel.setTeamId(teamsModelArrayList.get(i).getTeamId());
                    // The call is queued asynchronously, and Retrofit on Android runs the
                    // callbacks on the main thread, so the toasts and startActivity inside them
                    // can touch the UI.
                    JavaRestServiceWithoutContentType.createService(JavaApiService.class).joinTeam(joinModel).enqueue(new Callback<RestResponse>() {
                        @Override
                        public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                            // A null body, as Retrofit gives for an error status, is reported as
                            // "join failed". Status "success" shows the server's result text and
                            // opens ChooseLeagueactivity with type "league". Any other status
                            // shows the returned error message.
                            if (response.body() == null) {
                                Toast.makeText(context, "join failed", Toast.LENGTH_SHORT).show();
                            } else if (response.body().getStatus().equalsIgnoreCase("success")) {
                                Toast.makeText(context, response.body().getResult(), Toast.LENGTH_SHORT).show();
                                Intent intentChoose = new Intent(context, ChooseLeagueactivity.class);
                                intentChoose.putExtra("type", "league");
                                context.startActivity(intentChoose);
                            } else
                                Toast.makeText(context, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();

                            pDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<RestResponse> call, Throwable t) {
                            pDialog.dismiss();

                            Toast.makeText(context, "join failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {
            holder.tvClicktoJoin.setOnClickListener(null);
        }

        // These intents carry no extras, so the row's team id, player list and captain ids reach
        // the edit screen only through the GlobalData values set here before startActivity.
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalData.getInstance().setTeamid(teamsModelArrayList.get(i).getTeamId());
                GlobalData.getInstance().setTypeOfEdit("edit");
                GlobalData.getInstance().setTypeOfActivity("myteam");
                // Game type "3" opens EditKabaddiTeamActivity, and every other type opens
                // EditTeamActivity with the same GlobalData values.
                if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("3")){
                    Intent intent = new Intent(context, EditKabaddiTeamActivity.class);
                    GlobalData.getInstance().setPlayerDetailsList(teamsModelArrayList.get(i).getPlayerDetails());
                    GlobalData.getInstance().setCaptainId(teamsModelArrayList.get(i).getCaptainId());
                    GlobalData.getInstance().setViceCaptainInd(teamsModelArrayList.get(i).getViceCaptainId());
                    if (type.equalsIgnoreCase("league")) {
                        GlobalData.getInstance().setAddTeamClick("create");
                    } else {
                        GlobalData.getInstance().setAddTeamClick("add");
                    }
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, EditTeamActivity.class);
                    GlobalData.getInstance().setPlayerDetailsList(teamsModelArrayList.get(i).getPlayerDetails());
                    GlobalData.getInstance().setCaptainId(teamsModelArrayList.get(i).getCaptainId());
                    GlobalData.getInstance().setViceCaptainInd(teamsModelArrayList.get(i).getViceCaptainId());
                    if (type.equalsIgnoreCase("league")) {
                        GlobalData.getInstance().setAddTeamClick("create");
                    } else {
                        GlobalData.getInstance().setAddTeamClick("add");
                    }
                    context.startActivity(intent);
                }
            }
        });
        holder.imgClone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalData.getInstance().setTeamid(teamsModelArrayList.get(i).getTeamId());
                // The only difference from the edit handler is "clone" instead of "edit" as
                // typeOfEdit.
                GlobalData.getInstance().setTypeOfEdit("clone");
                GlobalData.getInstance().setTypeOfActivity("myteam");
                if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("3")){
                    Intent intent = new Intent(context, EditKabaddiTeamActivity.class);
                    GlobalData.getInstance().setPlayerDetailsList(teamsModelArrayList.get(i).getPlayerDetails());
                    GlobalData.getInstance().setCaptainId(teamsModelArrayList.get(i).getCaptainId());
                    GlobalData.getInstance().setViceCaptainInd(teamsModelArrayList.get(i).getViceCaptainId());
                    if (type.equalsIgnoreCase("league")) {
                        GlobalData.getInstance().setAddTeamClick("create");
                    } else {
                        GlobalData.getInstance().setAddTeamClick("add");
                    }
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, EditTeamActivity.class);
                    GlobalData.getInstance().setPlayerDetailsList(teamsModelArrayList.get(i).getPlayerDetails());
                    GlobalData.getInstance().setCaptainId(teamsModelArrayList.get(i).getCaptainId());
                    GlobalData.getInstance().setViceCaptainInd(teamsModelArrayList.get(i).getViceCaptainId());
                    if (type.equalsIgnoreCase("league")) {
                        GlobalData.getInstance().setAddTeamClick("create");
                    } else {
                        GlobalData.getInstance().setAddTeamClick("add");
                    }
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Posts the three prepared request bodies through RestService2. If the call itself fails, it
     * shows the throwable's message as a toast.
     */
    public void joinToLeagueMailAlert(RequestBody detail, RequestBody email, RequestBody template) {
        RestService2.createService(ApiService.class).joinLeagueMailAlert(detail, email, template).enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.body() != null)
                    response.body().getCode().equalsIgnoreCase("1");
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the current size of the shared list, so changes to that list need a notify
        // call before the rows match.
        return teamsModelArrayList.size();
    }

    /**
     * Holds each inflated row's views, looked up once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCap, imgViceCaptain, imgClone, imgPreview, imgEdit, imgeOne, imgTwo, imgThree, imgFour;
        TextView tvName, tvCapName, tvViceCapName, tvClicktoJoin, tvbowlCount, tvBatCount, tvAllRoundCount, tvWkCount;
        CardView cardViewAllRounderHide;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_team_name);
            tvCapName = itemView.findViewById(R.id.tv_cap_name);
            tvClicktoJoin = itemView.findViewById(R.id.tv_click_join);
            // Keeps the layout's default join label in the tag so onBindViewHolder can put it back
            // after the row showed "Already Joined".
            tvClicktoJoin.setTag(tvClicktoJoin.getText());
            tvViceCapName = itemView.findViewById(R.id.tv_vc_capname);
            tvWkCount = itemView.findViewById(R.id.tv_wk_count);
            tvBatCount = itemView.findViewById(R.id.tv_bat_count);
            tvAllRoundCount = itemView.findViewById(R.id.tv_allr_count);
            tvbowlCount = itemView.findViewById(R.id.tv_bolwer_count);
            imgClone = itemView.findViewById(R.id.img_clone);
            imgEdit = itemView.findViewById(R.id.img_edit);
            imgViceCaptain = itemView.findViewById(R.id.img_vc);
            imgCap = itemView.findViewById(R.id.img_c);
            imgPreview = itemView.findViewById(R.id.img_preview);
            imgeOne = itemView.findViewById(R.id.img_type_one);
            imgTwo = itemView.findViewById(R.id.img_type_two);
            imgThree = itemView.findViewById(R.id.img_type_three);
            imgFour = itemView.findViewById(R.id.img_type_four);
            // Card around the all-rounder count, hidden for game type "3".
            cardViewAllRounderHide=itemView.findViewById(R.id.card_for_allrounder_hide_show);
        }
    }

    /**
     * Reads the user id from the private "prefs" store, using an empty string if none is saved,
     * and requests that user's balance. A non-null body replaces dataObject, while a null body or
     * a failure leaves the previous value.
     */
    public void getBalance(final TeamsModel listDatum) {
        AccountBalancePostData accountBalancePostData = new AccountBalancePostData();
        SharedPreferences setPreference = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        accountBalancePostData.setUserid(setPreference.getString("userid", ""));
        RestService.createService(ApiService.class).getBalance(accountBalancePostData).enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {

                if (response.body() != null) {
                    dataObject = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {

            }
        });
    }

    // Returns the image key of the player with the given id, or null if none matches
    public String getPlayerKey(ArrayList<PlayersDetailsListModel> playerDetails, String captainId) {
        // Ids are compared case-insensitively and the first match wins. For example, ids "a1","B2"
        // with "b2" return the second player's key.
        for (int i = 0; i < playerDetails.size(); i++) {
            if (playerDetails.get(i).getPlayerId().equalsIgnoreCase(captainId)) {
                String playerKey = playerDetails.get(i).getPlayerKey();
                return playerKey;
            }
        }
        return null;
    }

}
