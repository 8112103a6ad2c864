package com.dorlaza.spartans11.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.dorlaza.spartans11.model.createteam.PlayersDetailsListModel;
import com.dorlaza.spartans11.model.playersresponse.PlayerInfo;

import java.util.ArrayList;

/**
 * Edit or clone of a saved cricket or football team: CreateTeamActivity's team builder, opened
 * with the players of the team already picked: MyTeamAdapter's playerDetailsList, or else
 * TeamListAdapter's finalSelectedListToEdit. Next hands on to
 * PickCapViceCaptainEditActivity, which saves with or without the team id by typeOfEdit.
 */
public class EditTeamActivity extends CreateTeamActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) toolbar.findViewById(R.id.custom_toolbar_title)).setText("Edit Team");
    }

    /**
     * Picks the saved players in the loaded squad with the add buttons' bookkeeping: role list,
     * credits, players per side and the counters.
     */
    @Override
    void onSquadLoaded() {
        ArrayList<String> savedIds = new ArrayList<>();
        if ("myteam".equalsIgnoreCase(GlobalData.getInstance().getTypeOfActivity())) {
            for (PlayersDetailsListModel player : GlobalData.getInstance().getPlayerDetailsList()) {
                savedIds.add(player.getPlayerId());
            }
        } else {
            // TeamListAdapter hands on the team's slots and its captain ids under other names.
            for (PlayerInfo player : GlobalData.getInstance().getFinalSelectedListToEdit()) {
                savedIds.add(player.getId());
            }
            GlobalData.getInstance().setCaptainId(GlobalData.getInstance().getCapId());
            GlobalData.getInstance().setViceCaptainInd(GlobalData.getInstance().getViceCapId());
        }
        pick(savedIds, keepersList, teamModels);
        pick(savedIds, batsMenList, selectedBMList);
        pick(savedIds, allRoundersList, selectedARList);
        pick(savedIds, bowlersList, selectedBowlersList);
        playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();
        tvKeeper.setText(teamModels.size() + "");
        tvBatsMen.setText(selectedBMList.size() + "");
        tvAllRounder.setText(selectedARList.size() + "");
        tvBowler.setText(selectedBowlersList.size() + "");
        ((TextView) playerHolder.findViewById(R.id.tv_player_no)).setText(playersCount + "/11");
        ((TextView) playerHolder.findViewById(R.id.tv_credit_left)).setText((100 - (int) totalPoints) + "/100");
    }

    private void pick(ArrayList<String> savedIds, ArrayList<TeamSelectionTeamDetailsModel> squad, ArrayList<TeamSelectionTeamDetailsModel> picked) {
        for (TeamSelectionTeamDetailsModel player : squad) {
            if (savedIds.contains(player.getPlayerId())) {
                player.setSelected(true);
                picked.add(player);
                totalPoints = totalPoints + Double.parseDouble(player.getCreditValue());
                if (player.getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;
                } else {
                    teamTwoCount = teamTwoCount + 1;
                }
            }
        }
    }

    /**
     * CreateTeamActivity's Next opens PickCapViceCapActivity; an edited or cloned team goes on to
     * PickCapViceCaptainEditActivity with the same extras instead.
     */
    @Override
    public void startActivity(Intent intent) {
        if (intent.getComponent() != null && intent.getComponent().getClassName().equals(PickCapViceCapActivity.class.getName())) {
            intent.setClass(this, PickCapViceCaptainEditActivity.class);
        }
        super.startActivity(intent);
    }
}
