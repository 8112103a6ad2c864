/*
 * Binds each TeamsModel in the supplied list to a row showing the team name, captain and
 * vice-captain names and thumbnails, and role counts, and wires three row actions. Preview opens
 * MyTeamActivity and passes the team id as an Intent extra. Edit and clone both write the team id,
 * an edit type and the caller type into the GlobalData singleton. They then look the team up in
 * GlobalData's team list and copy its eleven players and captain and vice-captain ids there before
 * starting EditTeamActivity. GlobalData's team list therefore has to be filled before a row is
 * tapped for any players to be copied. The count given to the constructor decides whether the
 * clone action is offered.
 */
package com.dorlaza.spartans11.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.EditTeamActivity;
import com.dorlaza.spartans11.activity.MyTeamActivity;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.model.TeamListNew;
import com.dorlaza.spartans11.model.TeamsModel;
import com.dorlaza.spartans11.model.playersresponse.PlayerInfo;
import com.dorlaza.spartans11.retrofit.RestService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TeamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Row data, stored as given rather than copied; its size alone sets the row count, so later
     * changes show only after the adapter is notified.
     */
    ArrayList<TeamsModel> teamsModelArrayList;
    /**
     * Compared against 6 during binding: a value of 6 or more hides the clone icon on every row,
     * and lower values show it. The value is fixed at construction.
     */
    int count;
    /**
     * Scratch list shared by the edit and clone handlers. Each matching team in the lookup loop
     * replaces it with a fresh list, so the last match is the one published to GlobalData.
     */
    ArrayList<PlayerInfo> playerInfoArrayList1;

    public TeamListAdapter(int count,Context context, ArrayList<TeamsModel> teamsModelArrayList) {
        this.context = context;
        this.teamsModelArrayList = teamsModelArrayList;
        this.count = count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own layout params are applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.team_list_adapter, parent, false);
        return new ViewHolder(itemView);

    }

    /**
     * Fills the row from the model at position and installs the click listeners. The listeners
     * capture this position, so they read whichever model sits at that index when tapped.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ((TeamListAdapter.ViewHolder) holder).tvName.setText(teamsModelArrayList.get(position).getTeamName() );

        ((ViewHolder)holder).tvCapName.setText(teamsModelArrayList.get(position).getCapName());
        ((ViewHolder)holder).tvViceCapName.setText(teamsModelArrayList.get(position).getViceCapName());
        ((ViewHolder)holder).tvWkCount.setText("1");
        ((ViewHolder)holder).tvbowlCount.setText(teamsModelArrayList.get(position).getBowlersCount());
        ((ViewHolder)holder).tvBatCount.setText(teamsModelArrayList.get(position).getBatsMansCount());
        ((ViewHolder)holder).tvAllRoundCount.setText(teamsModelArrayList.get(position).getAllRoundersCount());

        // The captain thumbnail URL is BASE_URL_IMAGE + "thumb/" + the captain's api id +
        // IMAGE_EXTENSION, resized and center-cropped to 50x50. A failed download shows
        // bigcontest; the catch handles exceptions thrown while building the request.
        try {
            Picasso.with(context)
                    .load(RestService.BASE_URL_IMAGE + "thumb/" + teamsModelArrayList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION)
                    .error(R.drawable.bigcontest)
                    .resize(50, 50)
                    .centerCrop()


                    .into(((TeamListAdapter.ViewHolder) holder).imgCap);
        } catch (Exception e) {
            ((TeamListAdapter.ViewHolder) holder).imgCap.setImageResource(R.mipmap.ic_launcher);
        }


        // Same request for the vice-captain, keyed by its own api id and drawn into
        // imgViceCaptain.
        try {
            Picasso.with(context)
                    .load(RestService.BASE_URL_IMAGE + "thumb/" + teamsModelArrayList.get(position).getVc_api_id() + URLConstants.IMAGE_EXTENSION)
                    .error(R.drawable.bigcontest)
                    .resize(50, 50)
                    .centerCrop()


                    .into(((TeamListAdapter.ViewHolder) holder).imgViceCaptain);
        } catch (Exception e) {
            ((TeamListAdapter.ViewHolder) holder).imgCap.setImageResource(R.mipmap.ic_launcher);
        }
        ((ViewHolder) holder).imgPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The team id travels as the "teamid" extra here, not through GlobalData as in the
                // edit and clone actions.
                Intent i = new Intent(context, MyTeamActivity.class);
                i.putExtra("teamid",teamsModelArrayList.get(position).getTeamId());
                context.startActivity(i);


            }
        });

        // With count 6 the clone icon is hidden, and with 5 it is shown. Both branches set
        // visibility explicitly because a recycled row keeps whatever visibility it had before.
        if(count >=6){
            ((ViewHolder) holder).imgClone.setVisibility(View.GONE);
        }else{
            ((ViewHolder) holder).imgClone.setVisibility(View.VISIBLE);
        }

        ((ViewHolder) holder).imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These values are written before the activity starts so EditTeamActivity can read
                // them from the singleton. The edit type "edit" is the only difference from the
                // clone handler.
                GlobalData.getInstance().setTeamid(teamsModelArrayList.get(position).getTeamId());
                GlobalData.getInstance().setTypeOfEdit("edit");
                GlobalData.getInstance().setTypeOfActivity("teamlist");
                Intent i = new Intent(context, EditTeamActivity.class);
                // Linear scan that compares ids case-insensitively. If no entry matches, only the
                // id and the two types above change, and the player list and captain ids keep
                // whatever was stored earlier; the activity is still started.
                for(int j=0;j<GlobalData.getInstance().getTeamArrayList().size();j++){
                    if(teamsModelArrayList.get(position).getTeamId().equalsIgnoreCase(GlobalData.getInstance().getTeamArrayList().get(j).getTeamid())){
                        TeamListNew teamListModel = GlobalData.getInstance().getTeamArrayList().get(j);
                        // Players are copied in fixed slot order, getLsit and then getLsit1
                        // through getLsit10, giving eleven entries. ArrayList accepts null, so an
                        // empty slot is added as null.
                        playerInfoArrayList1 = new ArrayList<PlayerInfo>();
                        playerInfoArrayList1.add(teamListModel.getLsit());
                        playerInfoArrayList1.add(teamListModel.getLsit1());
                        playerInfoArrayList1.add(teamListModel.getLsit2());
                        playerInfoArrayList1.add(teamListModel.getLsit3());
                        playerInfoArrayList1.add(teamListModel.getLsit4());
                        playerInfoArrayList1.add(teamListModel.getLsit5());
                        playerInfoArrayList1.add(teamListModel.getLsit6());
                        playerInfoArrayList1.add(teamListModel.getLsit7());
                        playerInfoArrayList1.add(teamListModel.getLsit8());
                        playerInfoArrayList1.add(teamListModel.getLsit9());
                        playerInfoArrayList1.add(teamListModel.getLsit10());
                        // Captain and vice-captain ids come from the same matched entry, so they
                        // stay consistent with the copied players.
                        GlobalData.getInstance().setCapId(GlobalData.getInstance().getTeamArrayList().get(j).getCapid());
                        GlobalData.getInstance().setViceCapId(GlobalData.getInstance().getTeamArrayList().get(j).getVcapid());

                        GlobalData.getInstance().setFinalSelectedListToEdit(playerInfoArrayList1);
                    }
                }

                context.startActivity(i);

            }
        });

        ((ViewHolder) holder).imgClone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the edit handler, with the same lookup and GlobalData writes; only
                // the edit type "clone" differs.
                GlobalData.getInstance().setTeamid(teamsModelArrayList.get(position).getTeamId());
                GlobalData.getInstance().setTypeOfEdit("clone");
                GlobalData.getInstance().setTypeOfActivity("teamlist");
                Intent i = new Intent(context, EditTeamActivity.class);
                for(int j=0;j<GlobalData.getInstance().getTeamArrayList().size();j++){
                    if(teamsModelArrayList.get(position).getTeamId().equalsIgnoreCase(GlobalData.getInstance().getTeamArrayList().get(j).getTeamid())){
                        TeamListNew teamListModel = GlobalData.getInstance().getTeamArrayList().get(j);
                        playerInfoArrayList1 = new ArrayList<PlayerInfo>();
                        playerInfoArrayList1.add(teamListModel.getLsit());
                        playerInfoArrayList1.add(teamListModel.getLsit1());
                        playerInfoArrayList1.add(teamListModel.getLsit2());
                        playerInfoArrayList1.add(teamListModel.getLsit3());
                        playerInfoArrayList1.add(teamListModel.getLsit4());
                        playerInfoArrayList1.add(teamListModel.getLsit5());
                        playerInfoArrayList1.add(teamListModel.getLsit6());
                        playerInfoArrayList1.add(teamListModel.getLsit7());
                        playerInfoArrayList1.add(teamListModel.getLsit8());
                        playerInfoArrayList1.add(teamListModel.getLsit9());
                        playerInfoArrayList1.add(teamListModel.getLsit10());
                        GlobalData.getInstance().setCapId(GlobalData.getInstance().getTeamArrayList().get(j).getCapid());
                        GlobalData.getInstance().setViceCapId(GlobalData.getInstance().getTeamArrayList().get(j).getVcapid());

                        GlobalData.getInstance().setFinalSelectedListToEdit(playerInfoArrayList1);
                    }
                }

                context.startActivity(i);

            }
        });

    }


    @Override
    public int getItemCount() {
        // One row per model; count does not limit the number of rows.
        return teamsModelArrayList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding a recycled row reuses these
     * references instead of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCapName,tvClicktoJoin,tvViceCapName;

        TextView tvWkCount,tvBatCount,tvAllRoundCount,tvbowlCount;

        ImageView imgClone,imgEdit,imgViceCaptain,imgCap,imgPreview;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView)itemView.findViewById(R.id.tv_team_name);
            tvCapName = (TextView)itemView.findViewById(R.id.tv_cap_name);
            tvClicktoJoin = (TextView)itemView.findViewById(R.id.tv_click_join);
            tvViceCapName = (TextView)itemView.findViewById(R.id.tv_vc_capname);

            tvWkCount = (TextView)itemView.findViewById(R.id.tv_wk_count);
            tvBatCount = (TextView)itemView.findViewById(R.id.tv_bat_count);
            tvAllRoundCount = (TextView)itemView.findViewById(R.id.tv_allr_count);
            tvbowlCount = (TextView)itemView.findViewById(R.id.tv_bolwer_count);

            imgClone = (ImageView)itemView.findViewById(R.id.img_clone);
            imgEdit = (ImageView)itemView.findViewById(R.id.img_edit);
            imgViceCaptain = (ImageView)itemView.findViewById(R.id.img_vc);
            imgCap = (ImageView)itemView.findViewById(R.id.img_c);
            imgPreview = (ImageView)itemView.findViewById(R.id.img_preview);

        }
    }
}
