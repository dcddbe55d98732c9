/*
 * Connects Android layout resources to their data binding classes, in both directions. A static
 * SparseIntArray turns each R.layout id into a small local index. The single-view getDataBinder
 * switches on that index, checks the root view's tag and builds the matching binding. getLayoutId
 * goes the other way, from a tag string back to the R.layout id, through a HashMap in a nested
 * holder class. convertBrIdToString reads from a one-entry name table. Static initializers fill
 * every table before any method runs, and no method shown here writes to them afterwards.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.belvera.databinding.ActivityAddMoneyBinding;
import com.belvera.databinding.ActivityCashoutBinding;
import com.belvera.databinding.ActivityChangePasswordBinding;
import com.belvera.databinding.ActivityJoinSuccessBinding;
import com.belvera.databinding.ActivityJoinTaskBinding;
import com.belvera.databinding.ActivityLoginBinding;
import com.belvera.databinding.ActivityMainBinding;
import com.belvera.databinding.ActivityMatchDetailBinding;
import com.belvera.databinding.ActivityMatchInfoBinding;
import com.belvera.databinding.ActivityMatchResultDetailBinding;
import com.belvera.databinding.ActivityMyStatisticsBinding;
import com.belvera.databinding.ActivityNotificationBinding;
import com.belvera.databinding.ActivityProfileBinding;
import com.belvera.databinding.ActivityReferEarnBinding;
import com.belvera.databinding.ActivitySingupBinding;
import com.belvera.databinding.ActivitySpinBinding;
import com.belvera.databinding.ActivityTopPlayerBinding;
import com.belvera.databinding.ActivityUpdateBinding;
import com.belvera.databinding.ActivityWalletBinding;
import com.belvera.databinding.AdapterJoinTaskBinding;
import com.belvera.databinding.AdapterMyMatchesBinding;
import com.belvera.databinding.AdapterMyStatisticsBinding;
import com.belvera.databinding.AdapterNotificationBinding;
import com.belvera.databinding.AdapterOngoingBinding;
import com.belvera.databinding.AdapterRedeemHistoryBinding;
import com.belvera.databinding.AdapterRedeemOfferBinding;
import com.belvera.databinding.AdapterResultBinding;
import com.belvera.databinding.AdapterResultlistBinding;
import com.belvera.databinding.AdapterTopPlayersBinding;
import com.belvera.databinding.AdapterTransactionCoinBinding;
import com.belvera.databinding.AdapterUpcomingBinding;
import com.belvera.databinding.AdapterWinnerslistBinding;
import com.belvera.databinding.ForgotPasswordDialogBinding;
import com.belvera.databinding.FragmentEarnBinding;
import com.belvera.databinding.FragmentHomeBinding;
import com.belvera.databinding.FragmentMyMatchesBinding;
import com.belvera.databinding.FragmentOngoingBinding;
import com.belvera.databinding.FragmentProfileBinding;
import com.belvera.databinding.FragmentRedeemHistoryBinding;
import com.belvera.databinding.FragmentResultBinding;
import com.belvera.databinding.FragmentTransactionCoinBinding;
import com.belvera.databinding.FragmentTransactionHistoryBinding;
import com.belvera.databinding.FragmentTransactionRsBinding;
import com.belvera.databinding.FragmentUpcomingBinding;
import com.belvera.databinding.FragmentWinnerBinding;
import com.belvera.databinding.RedeemOfferItemBinding;

/**
 * Extends DataBinderMapper, so each override answers one kind of query from the data binding
 * library. The three lookups must stay in step for each layout: the local index in
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch case that checks the tag, and the tag key in
 * InnerLayoutIdLookup. Adding a layout means a new constant, a new put in each static block and a
 * new case; missing any one of them makes that layout resolve to null or 0 on one of the paths.
 */
public class BindingMapper extends DataBinderMapper {
  /**
   * Local indices run from 1 to 46 with no gaps and serve only as distinct switch labels. None of
   * them may be 0, because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads
   * 0 as "not a layout this mapper knows". An index of 0 would make its layout look unknown and
   * silently return null.
   */
  final static int LAYOUT_ACTIVITYADDMONEY = 1;

  final static int LAYOUT_ACTIVITYCASHOUT = 2;

  final static int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  final static int LAYOUT_ACTIVITYJOINSUCCESS = 4;

  final static int LAYOUT_ACTIVITYJOINTASK = 5;

  final static int LAYOUT_ACTIVITYLOGIN = 6;

  final static int LAYOUT_ACTIVITYMAIN = 7;

  final static int LAYOUT_ACTIVITYMATCHDETAIL = 8;

  final static int LAYOUT_ACTIVITYMATCHINFO = 9;

  final static int LAYOUT_ACTIVITYMATCHRESULTDETAIL = 10;

  final static int LAYOUT_ACTIVITYMYSTATISTICS = 11;

  final static int LAYOUT_ACTIVITYNOTIFICATION = 12;

  final static int LAYOUT_ACTIVITYPROFILE = 13;

  final static int LAYOUT_ACTIVITYREFEREARN = 14;

  final static int LAYOUT_ACTIVITYSINGUP = 15;

  final static int LAYOUT_ACTIVITYSPIN = 16;

  final static int LAYOUT_ACTIVITYTOPPLAYER = 17;

  final static int LAYOUT_ACTIVITYUPDATE = 18;

  final static int LAYOUT_ACTIVITYWALLET = 19;

  final static int LAYOUT_ADAPTERJOINTASK = 20;

  final static int LAYOUT_ADAPTERMYMATCHES = 21;

  final static int LAYOUT_ADAPTERMYSTATISTICS = 22;

  final static int LAYOUT_ADAPTERNOTIFICATION = 23;

  final static int LAYOUT_ADAPTERONGOING = 24;

  final static int LAYOUT_ADAPTERREDEEMHISTORY = 25;

  final static int LAYOUT_ADAPTERREDEEMOFFER = 26;

  final static int LAYOUT_ADAPTERRESULT = 27;

  final static int LAYOUT_ADAPTERRESULTLIST = 28;

  final static int LAYOUT_ADAPTERTOPPLAYERS = 29;

  final static int LAYOUT_ADAPTERTRANSACTIONCOIN = 30;

  final static int LAYOUT_ADAPTERUPCOMING = 31;

  final static int LAYOUT_ADAPTERWINNERSLIST = 32;

  final static int LAYOUT_FORGOTPASSWORDDIALOG = 33;

  final static int LAYOUT_FRAGMENTEARN = 34;

  final static int LAYOUT_FRAGMENTHOME = 35;

  final static int LAYOUT_FRAGMENTMYMATCHES = 36;

  final static int LAYOUT_FRAGMENTONGOING = 37;

  final static int LAYOUT_FRAGMENTPROFILE = 38;

  final static int LAYOUT_FRAGMENTREDEEMHISTORY = 39;

  final static int LAYOUT_FRAGMENTRESULT = 40;

  final static int LAYOUT_FRAGMENTTRANSACTIONCOIN = 41;

  final static int LAYOUT_FRAGMENTTRANSACTIONHISTORY = 42;

  final static int LAYOUT_FRAGMENTTRANSACTIONRS = 43;

  final static int LAYOUT_FRAGMENTUPCOMING = 44;

  final static int LAYOUT_FRAGMENTWINNER = 45;

  /**
   * The highest index, 46, equals the number of layouts, which is also the capacity passed to both
   * lookup tables.
   */
  final static int LAYOUT_REDEEMOFFERITEM = 46;

  // Maps each R.layout id to its local index; unknown ids map to 0.
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(46);

  static {
    // Each key is a resource id from R.layout and each value is one of the local constants above.
    // Since every layout gets its own constant, no two keys share a value, and each index leads to
    // exactly one switch case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_add_money, LAYOUT_ACTIVITYADDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_cashout, LAYOUT_ACTIVITYCASHOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_join_success, LAYOUT_ACTIVITYJOINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_join_task, LAYOUT_ACTIVITYJOINTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_match_detail, LAYOUT_ACTIVITYMATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_match_info, LAYOUT_ACTIVITYMATCHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_match_result_detail, LAYOUT_ACTIVITYMATCHRESULTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_my_statistics, LAYOUT_ACTIVITYMYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_refer_earn, LAYOUT_ACTIVITYREFEREARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_singup, LAYOUT_ACTIVITYSINGUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_spin, LAYOUT_ACTIVITYSPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_top_player, LAYOUT_ACTIVITYTOPPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.adapter_join_task, LAYOUT_ADAPTERJOINTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.adapter_my_matches, LAYOUT_ADAPTERMYMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.adapter_my_statistics, LAYOUT_ADAPTERMYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.adapter_notification, LAYOUT_ADAPTERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.adapter_ongoing, LAYOUT_ADAPTERONGOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.adapter_redeem_history, LAYOUT_ADAPTERREDEEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.adapter_redeem_offer, LAYOUT_ADAPTERREDEEMOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.adapter_result, LAYOUT_ADAPTERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.adapter_resultlist, LAYOUT_ADAPTERRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.adapter_top_players, LAYOUT_ADAPTERTOPPLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.adapter_transaction_coin, LAYOUT_ADAPTERTRANSACTIONCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.adapter_upcoming, LAYOUT_ADAPTERUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.adapter_winnerslist, LAYOUT_ADAPTERWINNERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.forgot_password_dialog, LAYOUT_FORGOTPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.fragment_earn, LAYOUT_FRAGMENTEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.fragment_my_matches, LAYOUT_FRAGMENTMYMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.fragment_ongoing, LAYOUT_FRAGMENTONGOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.fragment_redeem_history, LAYOUT_FRAGMENTREDEEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.fragment_transaction_coin, LAYOUT_FRAGMENTTRANSACTIONCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.fragment_transaction_history, LAYOUT_FRAGMENTTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.fragment_transaction_rs, LAYOUT_FRAGMENTTRANSACTIONRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.fragment_upcoming, LAYOUT_FRAGMENTUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.fragment_winner, LAYOUT_FRAGMENTWINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvera.R.layout.redeem_offer_item, LAYOUT_REDEEMOFFERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 for any id that was never put, including ids of layouts that have no binding here.
    // That is why the guard below tests for greater than zero.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip the tag checks completely and reach the final return null, so a view
    // without a tag is only rejected when its layout is one of the mapped ones.
    if(localizedLayoutId > 0) {
      // The tag is read once and kept as Object, because a view's tag can be any object; every
      // case compares against this one value.
      final Object tag = view.getTag();
      // Rejects a missing tag before choosing a case, with a message that does not depend on the
      // layout. Without this check, a null tag would still fail inside the case, but as an
      // IllegalArgumentException reporting "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. INTERNAL_LAYOUT_ID_LOOKUP only holds the values 1 to 46, and
      // each has a case below that either returns or throws. So for any positive index, control
      // never falls out of the switch to the return null.
      switch(localizedLayoutId) {
        // Each case has its own braces and the same shape: compare the tag to "layout/" plus the
        // layout's resource name plus "_0", and construct the binding class whose name is that
        // resource name in camel case with "Binding" appended. The same tag strings are the keys
        // of InnerLayoutIdLookup, so a tag accepted here maps back through getLayoutId to the same
        // layoutId.
        case  LAYOUT_ACTIVITYADDMONEY: {
          // The literal is the receiver of equals, so a tag that is not a String compares false
          // and reaches the throw below, rather than failing with a ClassCastException or a
          // NullPointerException.
          if ("layout/activity_add_money_0".equals(tag)) {
            // The new binding receives both the component and the root view. Nothing is cached, so
            // each call creates a new instance.
            return new ActivityAddMoneyBinding(component, view);
          }
          // The message names the expected layout and includes the actual tag. For example,
          // passing R.layout.activity_add_money with a view tagged "layout/activity_cashout_0"
          // throws "The tag for activity_add_money is invalid. Received:
          // layout/activity_cashout_0".
          throw new IllegalArgumentException("The tag for activity_add_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHOUT: {
          if ("layout/activity_cashout_0".equals(tag)) {
            return new ActivityCashoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cashout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINSUCCESS: {
          if ("layout/activity_join_success_0".equals(tag)) {
            return new ActivityJoinSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINTASK: {
          if ("layout/activity_join_task_0".equals(tag)) {
            return new ActivityJoinTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHDETAIL: {
          if ("layout/activity_match_detail_0".equals(tag)) {
            return new ActivityMatchDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHINFO: {
          if ("layout/activity_match_info_0".equals(tag)) {
            return new ActivityMatchInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHRESULTDETAIL: {
          if ("layout/activity_match_result_detail_0".equals(tag)) {
            return new ActivityMatchResultDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_result_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSTATISTICS: {
          if ("layout/activity_my_statistics_0".equals(tag)) {
            return new ActivityMyStatisticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFEREARN: {
          if ("layout/activity_refer_earn_0".equals(tag)) {
            return new ActivityReferEarnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refer_earn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGUP: {
          if ("layout/activity_singup_0".equals(tag)) {
            return new ActivitySingupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_singup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPIN: {
          if ("layout/activity_spin_0".equals(tag)) {
            return new ActivitySpinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPPLAYER: {
          if ("layout/activity_top_player_0".equals(tag)) {
            return new ActivityTopPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATE: {
          if ("layout/activity_update_0".equals(tag)) {
            return new ActivityUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        // Adapter, dialog and fragment layouts from here to the end follow exactly the same
        // check-then-construct rule as the activity layouts above; only the expected tag and the
        // binding class change.
        case  LAYOUT_ADAPTERJOINTASK: {
          if ("layout/adapter_join_task_0".equals(tag)) {
            return new AdapterJoinTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_join_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYMATCHES: {
          if ("layout/adapter_my_matches_0".equals(tag)) {
            return new AdapterMyMatchesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYSTATISTICS: {
          if ("layout/adapter_my_statistics_0".equals(tag)) {
            return new AdapterMyStatisticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNOTIFICATION: {
          if ("layout/adapter_notification_0".equals(tag)) {
            return new AdapterNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERONGOING: {
          if ("layout/adapter_ongoing_0".equals(tag)) {
            return new AdapterOngoingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ongoing is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREDEEMHISTORY: {
          if ("layout/adapter_redeem_history_0".equals(tag)) {
            return new AdapterRedeemHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_redeem_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREDEEMOFFER: {
          if ("layout/adapter_redeem_offer_0".equals(tag)) {
            return new AdapterRedeemOfferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_redeem_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRESULT: {
          if ("layout/adapter_result_0".equals(tag)) {
            return new AdapterResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRESULTLIST: {
          if ("layout/adapter_resultlist_0".equals(tag)) {
            return new AdapterResultlistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_resultlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTOPPLAYERS: {
          if ("layout/adapter_top_players_0".equals(tag)) {
            return new AdapterTopPlayersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_top_players is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTRANSACTIONCOIN: {
          if ("layout/adapter_transaction_coin_0".equals(tag)) {
            return new AdapterTransactionCoinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_transaction_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERUPCOMING: {
          if ("layout/adapter_upcoming_0".equals(tag)) {
            return new AdapterUpcomingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWINNERSLIST: {
          if ("layout/adapter_winnerslist_0".equals(tag)) {
            return new AdapterWinnerslistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_winnerslist is invalid. Received: " + tag);
        }
        // This is the only layout whose resource name does not start with activity_, adapter_ or
        // fragment_, but its tag and binding class follow the same naming rule:
        // "layout/forgot_password_dialog_0" pairs with ForgotPasswordDialogBinding.
        case  LAYOUT_FORGOTPASSWORDDIALOG: {
          if ("layout/forgot_password_dialog_0".equals(tag)) {
            return new ForgotPasswordDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARN: {
          if ("layout/fragment_earn_0".equals(tag)) {
            return new FragmentEarnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYMATCHES: {
          if ("layout/fragment_my_matches_0".equals(tag)) {
            return new FragmentMyMatchesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONGOING: {
          if ("layout/fragment_ongoing_0".equals(tag)) {
            return new FragmentOngoingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ongoing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDEEMHISTORY: {
          if ("layout/fragment_redeem_history_0".equals(tag)) {
            return new FragmentRedeemHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redeem_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONCOIN: {
          if ("layout/fragment_transaction_coin_0".equals(tag)) {
            return new FragmentTransactionCoinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONHISTORY: {
          if ("layout/fragment_transaction_history_0".equals(tag)) {
            return new FragmentTransactionHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONRS: {
          if ("layout/fragment_transaction_rs_0".equals(tag)) {
            return new FragmentTransactionRsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_rs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPCOMING: {
          if ("layout/fragment_upcoming_0".equals(tag)) {
            return new FragmentUpcomingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWINNER: {
          if ("layout/fragment_winner_0".equals(tag)) {
            return new FragmentWinnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_winner is invalid. Received: " + tag);
        }
        // This is the last case, for index 46. Its tag "layout/redeem_offer_item_0" is also the
        // last key put into InnerLayoutIdLookup, which keeps the case list and the tag map
        // covering the same 46 layouts.
        case  LAYOUT_REDEEMOFFERITEM: {
          if ("layout/redeem_offer_item_0".equals(tag)) {
            return new RedeemOfferItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for redeem_offer_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, because every positive
    // index returns or throws inside the switch. Null signals that this mapper has no binding for
    // that id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null and lead to 0, so this check only shortens that
    // path; the result for a null tag is the same either way.
    if (tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup. Under Java's class initialization rules,
    // its static block, and so the map, runs when that class is first used, not when BindingMapper
    // loads. A mapper that is only asked for bindings never builds the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Unboxing a null Integer throws
    // NullPointerException, so without the check every unknown tag would throw instead of giving
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked, so negative or too-large indices return null instead of throwing
    // ArrayIndexOutOfBoundsException. Because the upper bound is read from the array's length, it
    // stays correct if entries are added.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return (InnerBrLookup.sKeys[localId]);
    }
    return null;
  }

  /**
   * A table from index to name, read only by convertBrIdToString. The field is neither private nor
   * final, so its length is read on every call rather than fixed.
   */
  static class InnerBrLookup {
    /**
     * The single entry sits at index 0.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }

  /**
   * The reverse of the tag checks in getDataBinder. Keys are tag strings and values are R.layout
   * ids themselves, not the local indices used by INTERNAL_LAYOUT_ID_LOOKUP. It is private and
   * nested, so it is filled on first use, and getLayoutId is its only reader.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 46 matches the number of entries put below. Every key is a different string,
     * so no put replaces another, and the map ends up holding exactly 46 entries.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(46);

    static {
      // Each key has the form "layout/" plus the resource name plus "_0", and must match,
      // character for character, the literal checked in the switch case of getDataBinder for the
      // same layout. If one side is edited and the other is not, getDataBinder rejects the tag or
      // getLayoutId returns 0 for it.
      sKeys.put("layout/activity_add_money_0", com.belvera.R.layout.activity_add_money);
      sKeys.put("layout/activity_cashout_0", com.belvera.R.layout.activity_cashout);
      sKeys.put("layout/activity_change_password_0", com.belvera.R.layout.activity_change_password);
      sKeys.put("layout/activity_join_success_0", com.belvera.R.layout.activity_join_success);
      sKeys.put("layout/activity_join_task_0", com.belvera.R.layout.activity_join_task);
      sKeys.put("layout/activity_login_0", com.belvera.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.belvera.R.layout.activity_main);
      sKeys.put("layout/activity_match_detail_0", com.belvera.R.layout.activity_match_detail);
      sKeys.put("layout/activity_match_info_0", com.belvera.R.layout.activity_match_info);
      sKeys.put("layout/activity_match_result_detail_0", com.belvera.R.layout.activity_match_result_detail);
      sKeys.put("layout/activity_my_statistics_0", com.belvera.R.layout.activity_my_statistics);
      sKeys.put("layout/activity_notification_0", com.belvera.R.layout.activity_notification);
      sKeys.put("layout/activity_profile_0", com.belvera.R.layout.activity_profile);
      sKeys.put("layout/activity_refer_earn_0", com.belvera.R.layout.activity_refer_earn);
      sKeys.put("layout/activity_singup_0", com.belvera.R.layout.activity_singup);
      sKeys.put("layout/activity_spin_0", com.belvera.R.layout.activity_spin);
      sKeys.put("layout/activity_top_player_0", com.belvera.R.layout.activity_top_player);
      sKeys.put("layout/activity_update_0", com.belvera.R.layout.activity_update);
      sKeys.put("layout/activity_wallet_0", com.belvera.R.layout.activity_wallet);
      sKeys.put("layout/adapter_join_task_0", com.belvera.R.layout.adapter_join_task);
      sKeys.put("layout/adapter_my_matches_0", com.belvera.R.layout.adapter_my_matches);
      sKeys.put("layout/adapter_my_statistics_0", com.belvera.R.layout.adapter_my_statistics);
      sKeys.put("layout/adapter_notification_0", com.belvera.R.layout.adapter_notification);
      sKeys.put("layout/adapter_ongoing_0", com.belvera.R.layout.adapter_ongoing);
      sKeys.put("layout/adapter_redeem_history_0", com.belvera.R.layout.adapter_redeem_history);
      sKeys.put("layout/adapter_redeem_offer_0", com.belvera.R.layout.adapter_redeem_offer);
      sKeys.put("layout/adapter_result_0", com.belvera.R.layout.adapter_result);
      sKeys.put("layout/adapter_resultlist_0", com.belvera.R.layout.adapter_resultlist);
      sKeys.put("layout/adapter_top_players_0", com.belvera.R.layout.adapter_top_players);
      sKeys.put("layout/adapter_transaction_coin_0", com.belvera.R.layout.adapter_transaction_coin);
      sKeys.put("layout/adapter_upcoming_0", com.belvera.R.layout.adapter_upcoming);
      sKeys.put("layout/adapter_winnerslist_0", com.belvera.R.layout.adapter_winnerslist);
      sKeys.put("layout/forgot_password_dialog_0", com.belvera.R.layout.forgot_password_dialog);
      sKeys.put("layout/fragment_earn_0", com.belvera.R.layout.fragment_earn);
      sKeys.put("layout/fragment_home_0", com.belvera.R.layout.fragment_home);
      sKeys.put("layout/fragment_my_matches_0", com.belvera.R.layout.fragment_my_matches);
      sKeys.put("layout/fragment_ongoing_0", com.belvera.R.layout.fragment_ongoing);
      sKeys.put("layout/fragment_profile_0", com.belvera.R.layout.fragment_profile);
      sKeys.put("layout/fragment_redeem_history_0", com.belvera.R.layout.fragment_redeem_history);
      sKeys.put("layout/fragment_result_0", com.belvera.R.layout.fragment_result);
      sKeys.put("layout/fragment_transaction_coin_0", com.belvera.R.layout.fragment_transaction_coin);
      sKeys.put("layout/fragment_transaction_history_0", com.belvera.R.layout.fragment_transaction_history);
      sKeys.put("layout/fragment_transaction_rs_0", com.belvera.R.layout.fragment_transaction_rs);
      sKeys.put("layout/fragment_upcoming_0", com.belvera.R.layout.fragment_upcoming);
      sKeys.put("layout/fragment_winner_0", com.belvera.R.layout.fragment_winner);
      sKeys.put("layout/redeem_offer_item_0", com.belvera.R.layout.redeem_offer_item);
    }
  }
}
