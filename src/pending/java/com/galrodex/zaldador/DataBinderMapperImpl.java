package com.galrodex.zaldador;

import androidx.databinding.DataBinderMapper;

// Layout indices the data binder mapper uses to pick the generated binding for a layout.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 and run without gaps up to 146, so each layout constant owns exactly one
   * integer. Because every field is a private static final int set to a literal, it is a
   * compile-time constant visible only inside this class, and nothing outside can depend on a
   * particular number.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTPWDLOGIN = 2;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 3;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYCHANGEACCOUNT = 5;

  private static final int LAYOUT_ACTIVITYCLEARALLCHATHISTORY = 6;

  private static final int LAYOUT_ACTIVITYCOMMONSETTING = 7;

  private static final int LAYOUT_ACTIVITYCREATECOLLECTOPTION = 8;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 9;

  private static final int LAYOUT_ACTIVITYDYNAMICIMAGESVIEWER = 10;

  private static final int LAYOUT_ACTIVITYDYNAMICVIDEO = 11;

  private static final int LAYOUT_ACTIVITYDYNAMICVIDEOCONTENT = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  private static final int LAYOUT_ACTIVITYHOME = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYLOGINFAST = 16;

  private static final int LAYOUT_ACTIVITYLOGINFASTSHEET = 17;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 18;

  private static final int LAYOUT_ACTIVITYMYCIRCLE = 19;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 20;

  private static final int LAYOUT_ACTIVITYPERSONALINFOCOMMONCIRCLELIST = 21;

  private static final int LAYOUT_ACTIVITYPERSONALPAGE = 22;

  private static final int LAYOUT_ACTIVITYPROHIBITSPEECH = 23;

  private static final int LAYOUT_ACTIVITYSCANNERADDFRIEND = 24;

  private static final int LAYOUT_ACTIVITYSELECTGAMECIRCLE = 25;

  private static final int LAYOUT_ACTIVITYSETINFORMATION = 26;

  private static final int LAYOUT_ACTIVITYSETTING = 27;

  private static final int LAYOUT_ACTIVITYWEB = 28;

  private static final int LAYOUT_ACTIVITYWELCOME = 29;

  /**
   * The activity indices end at 29 and the dialog indices continue from 30, so the groups share
   * one number range rather than restarting. A new activity placed in name order would push every
   * later constant up by one.
   */
  private static final int LAYOUT_DIALOGBINDGAMEALERT = 30;

  private static final int LAYOUT_DIALOGCHANNELUPGRADEALERT = 31;

  private static final int LAYOUT_DIALOGLOGINCONSENTAGREEMENT = 32;

  private static final int LAYOUT_DIALOGNOROLALERT = 33;

  private static final int LAYOUT_DIALOGONLYONEDIALOG = 34;

  private static final int LAYOUT_DIALOGRECOMMENDFRIEND = 35;

  private static final int LAYOUT_DIALOGSETCURRENTBADGE = 36;

  private static final int LAYOUT_DIALOGUNBINDGAMEALERT = 37;

  private static final int LAYOUT_DIALOGWEBDOWNLOAD = 38;

  /**
   * The DLG prefix is a separate group from DIALOG, numbered right after it from 39 to 45. Keep it
   * distinct from the DIALOG entries when inserting, since neighbouring names alone do not decide
   * the number.
   */
  private static final int LAYOUT_DLGCOINREDENVELOPE = 39;

  private static final int LAYOUT_DLGDISCOVEROPERATE = 40;

  private static final int LAYOUT_DLGLONGVIPDES = 41;

  private static final int LAYOUT_DLGMBTI = 42;

  private static final int LAYOUT_DLGOPENMBTI = 43;

  private static final int LAYOUT_DLGPUBLISHDYNAMICMENU = 44;

  private static final int LAYOUT_DLGPUBLISHTYPE = 45;

  /**
   * Fragment indices begin at 46 and continue from the last DLG value, so any insertion or removal
   * above this point shifts every fragment index after it.
   */
  private static final int LAYOUT_FRAGMENTACTIVITY = 46;

  private static final int LAYOUT_FRAGMENTADDDYNAMICTOPIC = 47;

  private static final int LAYOUT_FRAGMENTADDFRIEND = 48;

  private static final int LAYOUT_FRAGMENTADDIDENTITYGROUP = 49;

  private static final int LAYOUT_FRAGMENTALERTDIALOG = 50;

  private static final int LAYOUT_FRAGMENTALLBADGES = 51;

  private static final int LAYOUT_FRAGMENTALLCIRCLECHANNEL = 52;

  private static final int LAYOUT_FRAGMENTALLGUARDLIST = 53;

  private static final int LAYOUT_FRAGMENTALLSTRATEGYCATEGORY = 54;

  private static final int LAYOUT_FRAGMENTATTENDANCEINFO = 55;

  private static final int LAYOUT_FRAGMENTBADGESMANAGER = 56;

  private static final int LAYOUT_FRAGMENTBINDMINIPROGRAMDESC = 57;

  private static final int LAYOUT_FRAGMENTBINDROLE = 58;

  private static final int LAYOUT_FRAGMENTC2CCHAT = 59;

  private static final int LAYOUT_FRAGMENTC2CCHATSETTING = 60;

  private static final int LAYOUT_FRAGMENTCANCELVOTEDLG = 61;

  private static final int LAYOUT_FRAGMENTCHANNELLINK = 62;

  private static final int LAYOUT_FRAGMENTCHANNELSEARCH = 63;

  private static final int LAYOUT_FRAGMENTCHANNELSETTING = 64;

  private static final int LAYOUT_FRAGMENTCHANNELSHORTCUTS = 65;

  private static final int LAYOUT_FRAGMENTCHATLEADERBOARD = 66;

  private static final int LAYOUT_FRAGMENTCHATLEADERBOARDRANKING = 67;

  private static final int LAYOUT_FRAGMENTCHATSEARCHLIST = 68;

  private static final int LAYOUT_FRAGMENTCHOICEROL = 69;

  private static final int LAYOUT_FRAGMENTCIRCLECHANNELMORE = 70;

  private static final int LAYOUT_FRAGMENTCIRCLECHANNELSETTING = 71;

  private static final int LAYOUT_FRAGMENTCIRCLECHANNELSORTING = 72;

  private static final int LAYOUT_FRAGMENTCIRCLEREPORTDES = 73;

  private static final int LAYOUT_FRAGMENTCIRCLEREPORTREASON = 74;

  private static final int LAYOUT_FRAGMENTCIRCLESETTING = 75;

  private static final int LAYOUT_FRAGMENTCLEARCACHE = 76;

  private static final int LAYOUT_FRAGMENTCLEARANCESHARECARD = 77;

  private static final int LAYOUT_FRAGMENTCOINFLOW = 78;

  private static final int LAYOUT_FRAGMENTCOLLECTDYNAMIC = 79;

  private static final int LAYOUT_FRAGMENTCOLLECTOPTIONMEMBER = 80;

  private static final int LAYOUT_FRAGMENTCOMMENTMANAGE = 81;

  private static final int LAYOUT_FRAGMENTCOMMONLISTWITHTITLEDIALOG = 82;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 83;

  private static final int LAYOUT_FRAGMENTCREATECHANNEL = 84;

  private static final int LAYOUT_FRAGMENTCREATECHANNELCATEGORY = 85;

  private static final int LAYOUT_FRAGMENTCURCHATSEARCH = 86;

  private static final int LAYOUT_FRAGMENTDAYWELFARE = 87;

  private static final int LAYOUT_FRAGMENTDEVELOPSETTING = 88;

  private static final int LAYOUT_FRAGMENTDISCOVERPAGE = 89;

  private static final int LAYOUT_FRAGMENTDISPLAYDURATION = 90;

  private static final int LAYOUT_FRAGMENTDISPLAYINSTRUCTCHOICE = 91;

  private static final int LAYOUT_FRAGMENTDISPLAYINSTRUCTCHOICETIPS = 92;

  private static final int LAYOUT_FRAGMENTDROPCHIVALROUS = 93;

  private static final int LAYOUT_FRAGMENTDYNAMICATMEMBERBASE = 94;

  private static final int LAYOUT_FRAGMENTDYNAMICCOMMENT = 95;

  private static final int LAYOUT_FRAGMENTDYNAMICCOMMENTATMEMBER = 96;

  private static final int LAYOUT_FRAGMENTDYNAMICCOMMENTOPERATE = 97;

  private static final int LAYOUT_FRAGMENTDYNAMICHELPERLIST = 98;

  private static final int LAYOUT_FRAGMENTDYNAMICLIKE = 99;

  private static final int LAYOUT_FRAGMENTDYNAMICLIST = 100;

  private static final int LAYOUT_FRAGMENTDYNAMICSEARCH = 101;

  private static final int LAYOUT_FRAGMENTDYNAMICSHAREPRASESMEMBER = 102;

  private static final int LAYOUT_FRAGMENTDYNAMICTOPIC = 103;

  private static final int LAYOUT_FRAGMENTEDITCHANNELCATEGORY = 104;

  private static final int LAYOUT_FRAGMENTEDITIDENTITYGROUP = 105;

  private static final int LAYOUT_FRAGMENTEMAILBINDFIRST = 106;

  private static final int LAYOUT_FRAGMENTEMAILBINDSECOND = 107;

  private static final int LAYOUT_FRAGMENTFESTIVALOPERATE = 108;

  private static final int LAYOUT_FRAGMENTFRIENDCIRCLE = 109;

  private static final int LAYOUT_FRAGMENTFRIENDREQUEST = 110;

  private static final int LAYOUT_FRAGMENTFRIENDSHIP = 111;

  private static final int LAYOUT_FRAGMENTFRIENDSHIPCONTAINER = 112;

  private static final int LAYOUT_FRAGMENTFUNCHECKINMETHOD = 113;

  private static final int LAYOUT_FRAGMENTGAMEACCOUNTBIND = 114;

  private static final int LAYOUT_FRAGMENTGAMEPUSHSUBSCRIBE = 115;

  private static final int LAYOUT_FRAGMENTGAMERECOMMEND = 116;

  private static final int LAYOUT_FRAGMENTGAMEROLEBIND = 117;

  private static final int LAYOUT_FRAGMENTGAMEROLEBINDMANAGER = 118;

  private static final int LAYOUT_FRAGMENTGAMEROLEDETECTIONRESULT = 119;

  private static final int LAYOUT_FRAGMENTGIFTWALL = 120;

  private static final int LAYOUT_FRAGMENTGIFTS = 121;

  private static final int LAYOUT_FRAGMENTGROUPAT = 122;

  private static final int LAYOUT_FRAGMENTGROUPATSEARCH = 123;

  private static final int LAYOUT_FRAGMENTGROUPCHATMANAGEV2 = 124;

  private static final int LAYOUT_FRAGMENTGROUPCHATV2 = 125;

  private static final int LAYOUT_FRAGMENTGROUPMEMBERLASTDY = 126;

  private static final int LAYOUT_FRAGMENTGROUPNOTICE = 127;

  private static final int LAYOUT_FRAGMENTGUARDLIST = 128;

  private static final int LAYOUT_FRAGMENTHOMECIRCLESETTING = 129;

  private static final int LAYOUT_FRAGMENTHOTTOPICLIST = 130;

  private static final int LAYOUT_FRAGMENTIDENTITYADDMEMBER = 131;

  private static final int LAYOUT_FRAGMENTIDENTITYADVANCEDPERMISSION = 132;

  private static final int LAYOUT_FRAGMENTIDENTITYBASESETTING = 133;

  private static final int LAYOUT_FRAGMENTIDENTITYGROUPMANAGE = 134;

  private static final int LAYOUT_FRAGMENTIDENTITYGROUPVIEWABLECHANNELDIALOG = 135;

  private static final int LAYOUT_FRAGMENTIDENTITYMEMBERMANAGE = 136;

  private static final int LAYOUT_FRAGMENTLEFTLIST = 137;

  private static final int LAYOUT_FRAGMENTLEFTPANEL = 138;

  private static final int LAYOUT_FRAGMENTLOCATION = 139;

  private static final int LAYOUT_FRAGMENTLOGINBOTTOMSHEET = 140;

  private static final int LAYOUT_FRAGMENTLOGINCODE = 141;

  private static final int LAYOUT_FRAGMENTLOGINHOME = 142;

  private static final int LAYOUT_FRAGMENTLOGINPHONE = 143;

  private static final int LAYOUT_FRAGMENTLONGDYNAMICCOMMENTDIALOG = 144;

  private static final int LAYOUT_FRAGMENTMAIN = 145;

  /**
   * 146 is both the highest index and the number of constants, because numbering starts at 1 with
   * no gaps. Adding a layout at the end takes 147 and leaves the earlier values unchanged.
   */
  private static final int LAYOUT_FRAGMENTMAINTABCIRCLE = 146;
}
