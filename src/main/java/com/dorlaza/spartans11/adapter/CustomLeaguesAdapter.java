/*
 * Binds league cards for a contest list into a RecyclerView and drives the join flow for each
 * card. Each card shows fee, prize and winner figures and a circular fill gauge. Tapping the
 * winner count fetches the prize breakdown and shows it in a bottom sheet. Tapping join stores the
 * contest in the GlobalData singleton and asks the server for the user's balance in that league.
 * The reply then opens either a confirmation dialog that leads to the team list screen or the
 * payment screen for the shortfall. getuserJoinLeaguesCount is a second way into the same balance
 * step, after it checks the teams the user has already joined.
 */
package com.dorlaza.spartans11.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.MyTeamListActivity;
import com.dorlaza.spartans11.activity.PaytmActivity;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.AccountBalanceDataModel;
import com.dorlaza.spartans11.model.AccountBalancePostData;
import com.dorlaza.spartans11.model.ChooseLeagueModel;
import com.dorlaza.spartans11.model.PrizeListModel;
import com.dorlaza.spartans11.model.PrizeListResponse;
import com.dorlaza.spartans11.model.Team;
import com.dorlaza.spartans11.model.TeamsKeyData;
import com.dorlaza.spartans11.model.createteam.BalanceRestResponseModel;
import com.dorlaza.spartans11.retrofit.ApiService;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.dorlaza.spartans11.retrofit.RestService;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the caller's list by reference; getItemCount and onBindViewHolder read it directly on
 * each call.
 */
public class CustomLeaguesAdapter extends RecyclerView.Adapter<CustomLeaguesAdapter.ViewHolder> {
    ArrayList<ChooseLeagueModel> mLeagueSelectedList;
    Context mContext;
    /**
     * Filled only by getuserJoinLeaguesCount from the team-keys reply; its length is what gets
     * compared with the six-team limit.
     */
    String[] alreadyJointeams;
    /**
     * Passed on, as a string, as the count extra to both the payment screen and the team list
     * screen.
     */
    int teamsize;
    /**
     * Replaced by each successful prize-list reply; bottomView builds its list adapter from this
     * field.
     */
    ArrayList<PrizeListModel> prizesList = new ArrayList<>();
    /**
     * Holds the last successful balance reply from getBalance, which is also handed to the dialogs
     * as a parameter.
     */
    AccountBalanceDataModel balanceObject;
    /**
     * Finished when the back key is pressed on either verification dialog.
     */
    Activity activity;


    /**
     * Cash-contest confirmation dialog, kept in a field so that its button and key listeners,
     * which are created before it, can dismiss it.
     */
    AlertDialog dialog;
    /**
     * Free-contest counterpart of dialog, created by joinContestAmountVerificationDialogForFee.
     */
    AlertDialog dialogfree;

    public CustomLeaguesAdapter(int teamsize, ArrayList<ChooseLeagueModel> mLeagueSelectedList, Context mContext, Activity activity) {
        this.mContext = mContext;
        this.teamsize = teamsize;
        this.activity = activity;
        this.mLeagueSelectedList = mLeagueSelectedList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_custom_leagues, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // Inflating with a null root drops the layout's own root params, so full width and wrapped
        // height are set here explicitly.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null winner count shows 0; text is set on both branches so a recycled row never keeps
        // a previous contest's figure.
        if (mLeagueSelectedList.get(position).getTotalWinners() != null) {
            holder.tvWinners.setText(mLeagueSelectedList.get(position).getTotalWinners());
        } else {
            holder.tvWinners.setText("0");
        }
        holder.tvEntryFee.setText(mLeagueSelectedList.get(position).getEntryFee());
        holder.tvWinningPrice.setText(mLeagueSelectedList.get(position).getTotalWinnings());
        holder.tvWinnerReward.setText(("1st Winner Gets \u20B9" + mLeagueSelectedList.get(position).getFirstWinnerMoney()));
        holder.tvTotalTeams.setText("Total Teams -" + mLeagueSelectedList.get(position).getContestSize());

        float remaining_sport = 0;
        float total_sport = 0;
        float percentage = 0;
        // Fill percentage is the joined share of the contest: a contest size of 100 with 25 left
        // gives 75 joins and 75 percent. Both strings must parse as floats, or parseFloat throws
        // NumberFormatException.
        total_sport = Float.parseFloat(mLeagueSelectedList.get(position).getContestSize());
        remaining_sport = Float.parseFloat(mLeagueSelectedList.get(position).getLeftTeams());
        float totalJoins = total_sport - remaining_sport;
        percentage = (totalJoins / total_sport) * 100;
        holder.progressBar.setProgress(percentage);
        // Stroke colors and widths are reapplied on each bind, so recycled rows get the same gauge
        // style.
        holder.progressBar.setBackgroundStrokeColor(mContext.getResources().getColor(R.color.white));
        holder.progressBar.setBackgroundStrokeWidth(10);
        holder.progressBar.setDrawBackgroundStroke(true);
        holder.progressBar.setForegroundStrokeColor(mContext.getResources().getColor(R.color.logocolor));
        holder.progressBar.setForegroundStrokeWidth(9);
        holder.tvSportsLeft.setText("Spots Left :" + mLeagueSelectedList.get(position).getLeftTeams());
        // The listener captures this bind's position and reads that row's joined-team count only
        // when tapped.
        holder.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Six joined teams is the limit; at six or more the user gets an alert and no
                // request is made.
                if (Integer.parseInt(mLeagueSelectedList.get(position).getUserContestJoinedTeamsCount()) < 6) {
                    // The button stays disabled until the confirm or close button of a
                    // verification dialog re-enables it, the payment screen opens, or the balance
                    // call ends without a dialog.
                    holder.btnJoin.setEnabled(false);
                    // The contest id must be stored before getBalance runs, because getBalance
                    // reads it back from GlobalData to build its request; fee and join markers are
                    // left in the singleton as well.
                    GlobalData.getInstance().setFee(mLeagueSelectedList.get(position).getFee());
                    GlobalData.getInstance().setContestId(mLeagueSelectedList.get(position).getContestId());
                    GlobalData.getInstance().setTypeofJoin("join");
                    GlobalData.getInstance().setChooseLeagueisClick("Join");
                    getBalance(holder.btnJoin);
                } else {
                    AlertUtils.showAlert("You had already joined with 6 teams", mContext);

                }
            }
        });


        // Tapping the winner count fetches and shows the prize breakdown for this row's contest.
        holder.tvWinners.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPrizeList(mLeagueSelectedList.get(position).getContestId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLeagueSelectedList.size();
    }


    /**
     * Fetches the prize breakdown for one contest. Only a body whose status is success, compared
     * case-insensitively, opens the sheet; any other reply is dropped silently, and a transport
     * failure shows its message in a toast.
     */
    public void getPrizeList(String contestId) {

        JavaApiService apiService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);


        Call<PrizeListResponse> responseBodyCall = apiService.getPrizeList(contestId);
        responseBodyCall.enqueue(new Callback<PrizeListResponse>() {
            @Override
            public void onResponse(Call<PrizeListResponse> call, Response<PrizeListResponse> response) {
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {


                    prizesList = response.body().getResult();
                    bottomView(prizesList);
                }
            }

            @Override
            public void onFailure(Call<PrizeListResponse> call, Throwable t) {

                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the prize list in a bottom sheet that neither outside touches nor the back key can
     * close, so the Close text is its only way out.
     */
    public void bottomView(final ArrayList<PrizeListModel> prizesList) {
        View sheetView = LayoutInflater.from(mContext).inflate(R.layout.bottom_price_list,null );
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.setCancelable(false);
        ListView lvPriceList = sheetView.findViewById(R.id.lv_price_list);
        TextView tvClose = sheetView.findViewById(R.id.tv_close);


        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });


        // Built from the field rather than the parameter; getPrizeList sets the field to the same
        // list just before calling.
        PrizeListAdapter prizeListAdapter = new PrizeListAdapter(this.prizesList);
        lvPriceList.setAdapter(prizeListAdapter);
        mBottomSheetDialog.show();
    }


    /**
     * Asks the server for the user's balance in the contest stored in GlobalData and routes the
     * join from the reply. A cash contest goes through the bonus calculation; any other type opens
     * the free-contest dialog with zero amounts. An unsuccessful body or a failed call re-enables
     * btnJoin so the user can try again.
     */
    public void getBalance(final Button btnJoin) {
        AccountBalancePostData balancePostData = new AccountBalancePostData();
        SharedPreferences preferences = mContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String userid = preferences.getString("userid", "");
        balancePostData.setUserid(userid);

        JavaApiService apiService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
        // Contest id and user id both come from GlobalData, so the join handler must store the
        // contest id before this call.
        Call<BalanceRestResponseModel> responseBodyCall = apiService.getBalanceInLeague(GlobalData.getInstance().getContestId(), GlobalData.getInstance().getLogInDetailsModel().getId());

        responseBodyCall.enqueue(new Callback<BalanceRestResponseModel>() {
            @Override
            public void onResponse(Call<BalanceRestResponseModel> call, Response<BalanceRestResponseModel> response) {
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    balanceObject = response.body().getResult();

                    String entryFee = balanceObject.getEntryFee();
                    String winning = balanceObject.getWinnings();
                    String unUtilized = balanceObject.getUnutilized();
                    double totalBalance = 0.0;


                    // The contest type is read from GlobalData, not from the tapped row.
                    if (GlobalData.getInstance().getCashContestorFreeContest().equalsIgnoreCase("cash")) {

                        // amountToPayForFee starts as the full entry fee and is lowered to the
                        // usable bonus where the branches allow. Bonus 50 gives 10, so with fee 25
                        // it becomes 10. Bonus 200 gives 40, which is held at 20: with fee 15
                        // amount_p100 is 20 but the fee part stays 15, and with fee 30 it becomes
                        // 20. Bonus 50 with fee 5 keeps it at 5. No bonus makes it 0.
                        double amountToPayForFee = Double.parseDouble(entryFee);
                        double cashBonus = Double.parseDouble(balanceObject.getCashBonus());
                        double amount_p100 = 0.0;
                        // usable bonus is 20% of the cash bonus, capped at 20 and at the entry fee
                        if (cashBonus > 0) {
                            amount_p100 = (cashBonus * 20) / 100;
                            if (amount_p100 > 20) {
                                if (20 > amountToPayForFee) {
                                    amount_p100 = 20;
                                } else {
                                    amount_p100 = 20;
                                    amountToPayForFee = amount_p100;
                                }
                            } else if (!(amount_p100 > amountToPayForFee)) {
                                amountToPayForFee = amount_p100;
                            }
                        } else {
                            amountToPayForFee = amount_p100;
                        }
                        // The spendable total counts the usable bonus, not the fee part: a bonus
                        // part of 10, winnings of 15 and unutilized 5 give 30.
                        totalBalance = amount_p100 + Double.parseDouble(winning) + Double.parseDouble(unUtilized);

                        // Enough funds open the cash confirmation dialog with the computed fee
                        // part as its bonus figure.
                        if (totalBalance >= Double.parseDouble(entryFee)) {
                            joinContestAmountVerificationDialog(balanceObject, amountToPayForFee, btnJoin);
                        } else {
                            // The shortfall goes to the payment screen: with a fee of 50 and a
                            // total of 30 it is 20.0, passed as a string.
                            double amountToPayTM = Double.parseDouble(entryFee) - (totalBalance);

                            Intent intent = new Intent(mContext, PaytmActivity.class);
                            intent.putExtra("type", "league");
                            intent.putExtra("typeofactivity", "league");
                            intent.putExtra("count", String.valueOf(teamsize));
                            intent.putExtra("amount", String.valueOf(amountToPayTM));
                            mContext.startActivity(intent);
                            btnJoin.setEnabled(true);

                        }

                    } else {
                        // Non-cash contests skip the bonus calculation entirely and go straight to
                        // the zero-amount dialog.
                        joinContestAmountVerificationDialogForFee(balanceObject, 0.0, btnJoin);
                    }
                } else {
                    btnJoin.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<BalanceRestResponseModel> call, Throwable t) {

                btnJoin.setEnabled(true);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the cash confirmation with balance, entry fee, usable bonus and cash to pay. Join
     * contest dismisses, re-enables the row button and opens the team list screen; the close icon
     * only dismisses and re-enables.
     */
    public void joinContestAmountVerificationDialog(AccountBalanceDataModel balanceObject, final double amountToPayForFee, final Button btnJoin) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.dialog_paytm_amount_conformation, null);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(dialogView);
        TextView tvTotalBalance = dialogView.findViewById(R.id.tv_total_balance);
        TextView tvEntryFee = dialogView.findViewById(R.id.tv_entry_fee);
        TextView tvCashBonus = dialogView.findViewById(R.id.tv_cash_bonus);
        ImageView imgCancel = dialogView.findViewById(R.id.img_close);
        TextView tvCtp = dialogView.findViewById(R.id.tv_cash_to_pay);
        Button btnJoinContest = dialogView.findViewById(R.id.btn_join_contest);

        // These listeners read the dialog field when clicked, after create has assigned it further
        // down.
        btnJoinContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                btnJoin.setEnabled(true);

                Intent intent = new Intent(mContext, MyTeamListActivity.class);
                intent.putExtra("type", "league");
                intent.putExtra("count", String.valueOf(teamsize));
                mContext.startActivity(intent);
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnJoin.setEnabled(true);
                dialog.dismiss();

            }
        });
        // The balance shown leaves out the bonus: unutilized 5 plus winnings 15 displays 20.0.
        double total_balance = 0;
        total_balance = Double.parseDouble(balanceObject.getUnutilized()) + Double.parseDouble(balanceObject.getWinnings());
        // Formatting with the #.## pattern and parsing back keeps at most two decimals, so 10.126
        // becomes 10.13 and 20.0 stays 20.0.
        double amount_10PW = Double.parseDouble(new DecimalFormat("#.##").format(total_balance));
        tvTotalBalance.setText("Unutilized Balance + Winnings =  \u20B9" + String.valueOf(amount_10PW));

        // add entry fee
        tvEntryFee.setText("\u20B9" + balanceObject.getEntryFee());

        // add cash bonus
        double amount_10P = Double.parseDouble(new DecimalFormat("#.##").format(amountToPayForFee));
        tvCashBonus.setText("\u20B9" + String.valueOf(amount_10P));
        double ctp = 0.0;
        // Cash to pay is the entry fee minus the rounded bonus part: fee 25 with a part of 10
        // gives 15.0, and fee 15 with a part of 15 gives 0.0.
        ctp = Double.parseDouble(balanceObject.getEntryFee()) - (amount_10P);
        double amount_10 = Double.parseDouble(new DecimalFormat("#.##").format(ctp));
        tvCtp.setText("\u20B9" + String.valueOf(amount_10));

        // Created only after all views are filled, with no title bar and window attributes asking
        // for a top-left anchor offset by 100 on each axis.
        dialog = dialogBuilder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = 100;
        wmlp.y = 100;
        dialog.show();


        // onKey returns true for every key, so all key events are consumed while the dialog shows;
        // the back key also finishes the host activity before dismissing.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity.finish();

                    dialog.dismiss();
                }
                return true;
            }
        });


    }


    /**
     * Free-contest version of the confirmation, with the same layout and button behavior but entry
     * fee, bonus and cash to pay fixed at zero; its dialog is kept in dialogfree.
     */
    public void joinContestAmountVerificationDialogForFee(AccountBalanceDataModel balanceObject, final double amountToPayForFee, final Button btnJoin) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.dialog_paytm_amount_conformation, null);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(dialogView);
        TextView tvTotalBalance = dialogView.findViewById(R.id.tv_total_balance);
        TextView tvEntryFee = dialogView.findViewById(R.id.tv_entry_fee);
        TextView tvCashBonus = dialogView.findViewById(R.id.tv_cash_bonus);
        ImageView imgCancel = dialogView.findViewById(R.id.img_close);
        TextView tvCtp = dialogView.findViewById(R.id.tv_cash_to_pay);
        Button btnJoinContest = dialogView.findViewById(R.id.btn_join_contest);

        btnJoinContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogfree.dismiss();
                btnJoin.setEnabled(true);


                Intent intent = new Intent(mContext, MyTeamListActivity.class);
                intent.putExtra("type", "league");
                intent.putExtra("count", String.valueOf(teamsize));
                mContext.startActivity(intent);
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnJoin.setEnabled(true);
                dialogfree.dismiss();

            }
        });
        // Only the balance line uses real figures, rounded the same way as in the cash dialog.
        double total_balance = 0;
        total_balance = Double.parseDouble(balanceObject.getUnutilized()) + Double.parseDouble(balanceObject.getWinnings());
        double amount_10PW = Double.parseDouble(new DecimalFormat("#.##").format(total_balance));
        tvTotalBalance.setText("Unutilized Balance + Winnings =  \u20B9" + String.valueOf(amount_10PW));

        // add entry fee
        tvEntryFee.setText("\u20B9  0");
        String text = "\u20B9  " + 0;
        // add cash bonus
        tvCashBonus.setText(text);
        String CTP = "\u20B9  " + 0;
        tvCtp.setText(CTP);

        dialogfree = dialogBuilder.create();
        dialogfree.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = dialogfree.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = 100;
        wmlp.y = 100;
        dialogfree.show();


        // As in the cash dialog, every key is swallowed and the back key finishes the host
        // activity.
        dialogfree.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity.finish();

                    dialogfree.dismiss();
                }
                return true;
            }
        });


    }

    /**
     * List adapter for the prize sheet; each row is inflated fresh and shows a rank stage and its
     * win amount.
     */
    class PrizeListAdapter extends BaseAdapter {
        ArrayList<PrizeListModel> prizeArrayList;

        public PrizeListAdapter(ArrayList<PrizeListModel> prizeArrayList) {
            this.prizeArrayList = prizeArrayList;
        }

        @Override
        public int getCount() {
            return prizeArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.prizelist_layout, null);
            TextView tvrank = view.findViewById(R.id.tv_rank);
            TextView tvmoney = view.findViewById(R.id.tv_money);
            tvrank.setText("Rank :" + prizeArrayList.get(position).getRankStage());
            tvmoney.setText("\u20B9 " + prizeArrayList.get(position).getWinAmount());

            return view;
        }
    }

    /**
     * Looks up the card's views once per inflated row so that binding reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        Button btnJoin;

        TextView tvEntryFee, tvWinningPrice, tvLeaugeName, tvHeadingWinners, tvWinners, tvTotalTeams, tvSportsLeft, tvWinnerReward;
        CircularProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);

            progressBar = (CircularProgressBar) view.findViewById(R.id.progress_bar);
            tvWinningPrice = (TextView) view.findViewById(R.id.tv_winning_price);
            tvWinners = (TextView) view.findViewById(R.id.tv_winners);
            tvEntryFee = (TextView) view.findViewById(R.id.tv_entry_fee);
            tvHeadingWinners = (TextView) view.findViewById(R.id.tv_heading_winners);
            tvWinnerReward = (TextView) view.findViewById(R.id.tv_winner_reward);
            tvTotalTeams = (TextView) view.findViewById(R.id.tv_total_teams);
            tvSportsLeft = (TextView) view.findViewById(R.id.tv_sports_left);
            btnJoin = (Button) view.findViewById(R.id.bt_contest_join);
        }
    }

    /**
     * Checks the user's saved teams for the fixture and league before the balance step. A success
     * reply with fewer than six team keys, while the network is up, calls getBalance, and six or
     * more shows the limit alert. An unauthorized reply signs the user out and clears the login
     * flags.
     */
    public void getuserJoinLeaguesCount(ChooseLeagueModel phone, final Button btnJoin) {
        SharedPreferences preferences = mContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String userId = preferences.getString("userid", "");
        Team team = new Team();
        team.setFixtureid(GlobalData.getInstance().getFixureid());
        team.setUserid(userId);
        // The league id comes from the passed model, the fixture id from GlobalData and the user
        // id from preferences.
        team.setLeagueid(phone.getId());


        ApiService apiService = RestService.createService(ApiService.class);
        Call<TeamsKeyData> responseBodyCall = apiService.getUserTeamListKeys(team);


        // Non-cancelable progress dialog; both callbacks dismiss it first.
        final ProgressDialog pDialog = new ProgressDialog(mContext);

        pDialog.setTitle("Loading...");
        pDialog.setMessage("Please Wait");
        pDialog.setCancelable(false);

        // The getDrawable overload with a theme argument exists from API 21, so older devices keep
        // the default spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();
        responseBodyCall.enqueue(new Callback<TeamsKeyData>() {
            @Override
            public void onResponse(Call<TeamsKeyData> call, Response<TeamsKeyData> response) {
                pDialog.dismiss();

                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {

                    // Its length is the joined-team count compared with the six-team limit.
                    alreadyJointeams = response.body().getData().getAlready_teams();
                    if (alreadyJointeams.length < 6) {

                        if (NetworkUtils.isInNetwork(mContext)) {
                            final ProgressDialog dialog = new ProgressDialog(mContext);

                            dialog.setTitle("Loading...");
                            dialog.setMessage("Please Wait");
                            dialog.setCancelable(false);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                dialog.setIndeterminate(true);
                                dialog.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.animationnew, null));
                            }
                            dialog.show();


                            // getBalance only enqueues its request and returns, so this dialog
                            // closes at once, before the balance reply arrives.
                            getBalance(btnJoin);
                            dialog.dismiss();


                        } else {
                            AlertUtils.showAlertInternet(mContext.getString(R.string.no_internet), mContext);
                        }


                    } else {
                        AlertUtils.showAlert("You had already joined with 6 teams", mContext);

                    }
                } else if (response.body() != null && response.body().getStatus().equalsIgnoreCase("false") && response.body().getMessage().equalsIgnoreCase("Unauthorized User")) {
                    // Reached when the status is false and the message is Unauthorized User: the
                    // stored user id goes to the sign-out call, then the login flag and saved
                    // sign-in object are cleared with a synchronous commit before the
                    // session-expired alert.
                    SharedPreferences preferences = mContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    String userid = preferences.getString("userid", "");
                    AlertUtils.signOut(userid, mContext);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("isLogedIn", false);
                    editor.putString("signinObj", null);
                    editor.commit();

                    AlertUtils.showAlertSessionExpired(mContext.getString(R.string.session_expired), mContext);

                }
            }

            @Override
            public void onFailure(Call<TeamsKeyData> call, Throwable t) {
                // Only the loader is closed here; no message is shown for a failed request.
                pDialog.dismiss();

            }
        });


    }
}
