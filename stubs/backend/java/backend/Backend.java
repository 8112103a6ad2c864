/*
 * Stand-in for the app's backend server: the REST service behind JavaApiService (/Spartans/...), the four
 * ApiService calls the app still makes (/spartans11-api/public/signout, getplayersforteam,
 * getteamnameandstate, getteams) and the Volley POST of CreateLeague (/api/public/). It keeps accounts,
 * sessions, OTPs, teams, contest entries and wallets in memory; matches, squads, points, scores, contests,
 * states and banners come from seed.json. The SMS gateway and the mail server are replaced by lines on
 * stdout ("OTP for <mobile>: <code>", "Mail to <email>: ... <link>").
 *
 * Run on its own (port from args[0], else system property / env BACKEND_PORT, else 8080):
 *   javac -cp gson-2.10.1.jar -d out stubs/backend/java/backend/*.java
 *   java -cp out:gson-2.10.1.jar:stubs/backend/data backend.Backend 8080
 * In-process (tests, the app's start): Backend b = Backend.start(0); ... b.port() ... b.stop();
 * seed.json is read from the classpath resource /seed.json, else from stubs/backend/data/seed.json.
 * A new account starts with a sign-up cash bonus of seed "signupBonus" (100); a join may use 20% of the cash
 * bonus, at most 20, so cash contests with a fee up to 20 can be joined without a deposit.
 * Session: login returns result.token; calls that need it read the HTTP header "authkey".
 * Mails carry a link to GET /Spartans/user/mail/{code} (the user's click; ?password=... for a reset).
 * Hooks for tests: lastOtp(mobile), lastMailCode(email), approveKyc(login) (the admin approving PAN/bank),
 * setMatchStatus(matchId, status) (the score feed; "completed" pays the winnings).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    // ---- seed shapes (field names = seed.json keys) ----
    static final class Seed { double signupBonus; List<Map<String, String>> states; List<String> banners;
        Map<String, List<Player>> squads; List<Match> matches; }
    static final class Player { String playerId, playerKey, playerFullName, team; int playerRole, seasonPoints; double creditValue; }
    static final class Match { String matchId, seasonId, seasonKey, matchKey, gameType, status, title, shortName,
        relatedName, seasonName, startDate; double startInHours; List<Map<String, String>> teams;
        Map<String, Double> points; JsonObject score; List<Contest> contests; }
    static final class Contest { String contestId, type, contestSizeType; double entryFee; int contestSize;
        List<Map<String, String>> prizes; transient Match match; transient boolean settled; }

    // ---- state ----
    static final class User { String id, name, email, contact, password, inviteCode, referredBy, teamName, stateId,
        stateName, profileId, panNumber, panDob, panUserName, panState, panVerifyFlag, accountNumber, ifscCode,
        bankName, bankBranch, bankVerifyFlag; boolean emailVerified, mobileVerified, resetAllowed;
        double unutilized, winnings, cashBonus;
        final List<Map<String, Object>> money = new ArrayList<>(), notes = new ArrayList<>(); }
    static final class Team { String id, userId, label, captainId, viceCaptainId; Match match; List<String> players; }
    static final class Entry { Contest contest; Team team; }

    private static final String SALT = UUID.randomUUID().toString();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Seed seed;
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Contest> contests = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();            // mobile -> pending code
    private final Map<String, String> lastOtps = new HashMap<>();        // mobile -> last code sent
    private final Map<String, String> mailCodes = new HashMap<>();       // email -> last code
    private final Map<String, String[]> mailLinks = new HashMap<>();     // code -> {email, "verify"|"reset"}
    private final Map<String, String> orders = new HashMap<>();          // Paytm orderId -> user id
    private final List<Team> teams = new ArrayList<>();
    private final List<Entry> entries = new ArrayList<>();
    private final List<Map<String, String>> privateLeagues = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    // ---- entry points ----
    public static Backend start(int port) throws Exception {
        Backend b = new Backend(loadSeed());
        b.server = HttpServer.create(new InetSocketAddress(port), 0);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws Exception {
        String p = args.length > 0 ? args[0] : System.getProperty("BACKEND_PORT", System.getenv("BACKEND_PORT"));
        Backend b = start(p == null ? 8080 : Integer.parseInt(p));
        System.out.println("Backend stand-in listening on port " + b.port());
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** The last OTP "sent by SMS" to this mobile number (null if none was sent). */
    public synchronized String lastOtp(String mobile) { return lastOtps.get(mobile); }

    /** The code in the last mail sent to this address (verification or password reset). */
    public synchronized String lastMailCode(String email) { return mailCodes.get(email); }

    /** Admin side: approve the PAN and bank details the user submitted (login = email or mobile). */
    public synchronized void approveKyc(String login) {
        User u = byLogin(login);
        if (u.panVerifyFlag != null) u.panVerifyFlag = "verified";
        if (u.bankVerifyFlag != null) u.bankVerifyFlag = "verified";
    }

    /** Score feed: move a match to "started" or "completed"; completing pays the contest winnings. */
    public synchronized void setMatchStatus(String matchId, String status) {
        Match m = match(matchId);
        m.status = status;
        if (!"completed".equals(status)) return;
        for (Contest c : m.contests) {
            if (c.settled) continue;
            c.settled = true;
            for (Map<String, Object> row : board(c)) {
                double win = Double.parseDouble((String) row.get("winningAmount"));
                if (win <= 0) continue;
                User u = user((String) row.get("uid"));
                u.winnings += win;
                money(u, win, "Winnings - " + c.contestSizeType + " " + m.shortName, "credit");
                note(u, "You won \u20B9" + num(win) + " in " + c.contestSizeType + " of " + m.shortName, "winning");
            }
        }
    }

    // ---- loading ----
    static Seed loadSeed() throws Exception {
        InputStream in = Backend.class.getResourceAsStream("/seed.json");
        if (in == null) in = Files.newInputStream(new File("stubs/backend/data/seed.json").toPath());
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Seed.class);
        }
    }

    Backend(Seed seed) {
        this.seed = seed;
        for (Map.Entry<String, List<Player>> e : seed.squads.entrySet())
            for (Player p : e.getValue()) { p.team = e.getKey(); players.put(p.playerId, p); }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        for (Match m : seed.matches) {
            m.startDate = f.format(new Date(now + (long) (m.startInHours * 3600_000L)));
            for (Contest c : m.contests) { c.match = m; contests.put(c.contestId, c); }
        }
        routes();
    }

    // ---- routes ----
    interface H { Object run(Req q) throws Exception; }
    static final class Req { final Map<String, String> p = new HashMap<>(); JsonObject body = new JsonObject();
        User user; String token, host;
        String s(String k) { JsonElement e = body.get(k); return e != null && !e.isJsonNull() ? e.getAsString() : p.get(k); } }
    static final class Route { String method; Pattern pattern; List<String> names = new ArrayList<>(); boolean auth; H h; }

    private void on(String method, String path, boolean auth, H h) {
        Route r = new Route();
        r.method = method; r.auth = auth; r.h = h;
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
        while (m.find()) r.names.add(m.group(1));
        r.pattern = Pattern.compile(path.replaceAll("\\{\\w+\\}", "([^/]+)"));
        routes.add(r);
    }

    private void routes() {
        // accounts
        on("POST", "/Spartans/user/create", false, this::signup);
        on("POST", "/Spartans/login", false, this::login);
        on("GET", "/Spartans/logout", false, q -> { if (q.token != null) sessions.remove(q.token); return ok("Logged out"); });
        on("GET", "/Spartans/otp/sent/{mobileNumber}/{uid}", false, this::sendOtp);
        on("GET", "/Spartans/otp/verifyMobileNum/{mobileNumber}/{uid}", true, this::sendOtpForVerify);
        on("POST", "/Spartans/otp/verify", false, this::verifyOtp);
        on("POST", "/Spartans/user/forgotpwd", false, this::forgotPassword);
        on("POST", "/Spartans/user/pwd/change", false, this::resetPassword);
        on("POST", "/Spartans/user/old/pwd/change", true, this::changePassword);
        on("GET", "/Spartans/user/send/mailToVerify", true, this::mailToVerify);
        on("GET", "/Spartans/user/mail/{code}", false, this::mailLink);   // the link inside the mails
        on("GET", "/Spartans/account/userdetails", true, q -> ok(details(q.user)));
        on("POST", "/Spartans/account/createPandetails", true, this::pan);
        on("POST", "/Spartans/account/createbankdetails", true, this::bank);
        on("POST", "/Spartans/account/update/profile", true, this::avatar);
        on("GET", "/Spartans/account/statesList", true, q -> ok(seed.states));
        on("POST", "/Spartans/account/teamName/updation", true, this::teamNameAndState);
        on("GET", "/Spartans/account/MyReferals", true, this::referrals);
        on("GET", "/Spartans/account/notifications", true, q -> ok(reversed(q.user.notes)));
        // matches, contests, squads, scores
        on("GET", "/Spartans/contest/bannerUrl", false, this::banners);
        on("GET", "/Spartans/cric/seasonsList/{gameType}", true, this::fixtures);
        on("GET", "/Spartans/contest/myleagues/{gameType}", true, this::myLeagues);
        on("GET", "/Spartans/contest/get/{seasonId}/{matchId}", true, this::contestList);
        on("GET", "/Spartans/contest/ContestWinningDetails/{contestId}", true, q -> ok(contest(q.p.get("contestId")).prizes));
        on("GET", "/Spartans/cric/players/info/{seasonKey}/{matchKey}", true, this::squad);
        on("GET", "/Spartans/admin/player/live/score/{matchId}/{seasonId}", true, this::playerPoints);
        on("POST", "/Spartans/team/player/details", true, this::playerDetails);
        on("GET", "/Spartans/cricket/matchScore/{matchId}", true, q -> {
            Match m = match(q.p.get("matchId"));
            return ok("notstarted".equals(m.status) ? null : m.score);
        });
        // teams, joins, leaderboard
        on("POST", "/Spartans/team/createTeam", true, q -> saveTeam(q, false));
        on("POST", "/Spartans/team/createAndJoinTeam", true, q -> saveTeam(q, true));
        on("POST", "/Spartans/team/joinTeam", true, this::joinTeam);
        on("GET", "/Spartans/team/TeamsList/{seasonId}/{matchId}/{contestId}/{gameType}", true, this::teamsList);
        on("GET", "/Spartans/team/playersPreview/{uId}/{seasonId}/{matchId}/{teamId}/{gameType}", true, this::preview);
        on("GET", "/Spartans/team/userJoinedContests/{seasonId}/{matchId}", true, this::joinedContests);
        on("POST", "/Spartans/cricket/leaderBoardList", true, this::leaderboard);
        on("POST", "/Spartans/leaderBoard/download", true, q -> {
            Contest c = contest(q.s("contestId"));
            return ok(map("imageUrl", "leaderboard_" + c.contestId + "_" + c.match.matchId + ".pdf"));
        });
        // wallet
        on("GET", "/Spartans/team/join/contest/{contestId}/{uId}", true, q -> {
            Contest c = contest(q.p.get("contestId"));
            Map<String, Object> r = balance(q.user);
            r.put("entryFee", num(c.entryFee));
            return ok(r);
        });
        on("GET", "/Spartans/account/UserMoneyHistory/{pageNumber}/{rows}", true, this::moneyHistory);
        on("POST", "/Spartans/paytm/checksum", false, this::checksum);
        on("POST", "/Spartans/wallet/save/paytm/details", true, this::savePaytm);
        on("POST", "/Spartans/account/withdraw/request", true, this::withdraw);
        // older ApiService calls (status "true"/"success", payload under "data")
        on("POST", "/spartans11-api/public/signout", false, q -> {
            if (q.token != null) sessions.remove(q.token);
            return map("status", "true", "message", "Signed out");
        });
        on("POST", "/spartans11-api/public/getteamnameandstate", false, q -> {
            User u = user(q.s("userid"));
            return map("status", "success", "data", list(map("team_name", u.teamName, "state_name", u.stateName)));
        });
        on("POST", "/spartans11-api/public/getteams", false, this::legacyTeams);
        on("POST", "/spartans11-api/public/getplayersforteam", false, this::legacyTeamPoints);
        // CreateLeague's Volley POST (form fields)
        on("POST", "/api/public/", false, q -> {
            privateLeagues.add(new HashMap<>(q.p));
            return map("status", true, "message", "League request " + privateLeagues.size() + " saved");
        });
    }

    // ---- accounts ----
    private Object signup(Req q) {
        String type = q.s("registrationType"), email = blankToNull(q.s("email")), contact = blankToNull(q.s("contact"));
        boolean social = q.s("facebookid") != null || q.s("googleid") != null;
        if (q.s("name") == null || q.s("name").trim().isEmpty()) return fail("Name required");
        if ("contact".equals(type) ? contact == null : email == null) return fail("Email or mobile number required");
        if (!social && (q.s("password") == null || q.s("password").isEmpty())) return fail("Password required");
        if (email != null && find(email) != null) return fail("Email already registered");
        if (contact != null && find(contact) != null) return fail("Mobile number already registered");
        String invite = blankToNull(q.s("inviteCode"));
        User referrer = null;
        if (invite != null) {
            for (User u : users) if (u.inviteCode.equalsIgnoreCase(invite.trim())) referrer = u;
            if (referrer == null) return fail("Invalid referral code");
        }
        User u = new User();
        u.id = String.valueOf(users.size() + 1);
        u.name = q.s("name").trim();
        u.email = email;
        u.contact = contact;
        u.password = q.s("password");
        u.emailVerified = social && "t".equals(q.s("emailVerifyFlag"));
        u.referredBy = referrer == null ? null : referrer.id;
        do { u.inviteCode = "SP" + Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase(); }
        while (byInvite(u.inviteCode));
        users.add(u);
        if (seed.signupBonus > 0) {
            u.cashBonus = seed.signupBonus;
            money(u, seed.signupBonus, "Sign-up bonus", "credit");
        }
        String message;
        if (contact != null) {
            otp(contact);
            message = "Registered. OTP sent to " + contact;
        } else if (u.emailVerified) {
            message = "Registered successfully. Please log in";
        } else {
            mail(q, email, "verify");
            message = "Registered. A verification link has been sent to " + email + ". Verify it and log in";
        }
        return ok(map("message", message, "id", u.id, "email", u.email, "contact", u.contact));
    }

    private Object login(Req q) {
        User u = find(q.s("email"));
        if (u == null) return fail("User not registered");
        boolean social = "social".equals(q.s("loginType"));
        if (social ? u.email == null || !u.email.equalsIgnoreCase(q.s("email")) : !String.valueOf(u.password).equals(q.s("password")))
            return fail("Invalid username or password");
        String token = UUID.randomUUID().toString();
        sessions.put(token, u);
        Map<String, Object> r = profile(u);
        r.put("token", token);
        return ok(r, "data", list(r));
    }

    private Object sendOtp(Req q) {
        String mobile = q.p.get("mobileNumber"), uid = q.p.get("uid");
        User u = "0".equals(uid) ? find(mobile) : users.stream().filter(x -> x.id.equals(uid)).findFirst().orElse(null);
        if (u == null || !mobile.equals(u.contact)) return fail("Mobile number not registered");
        otp(mobile);
        return ok(null, "message", "OTP sent to " + mobile);
    }

    private Object sendOtpForVerify(Req q) {
        String mobile = q.p.get("mobileNumber");
        User other = find(mobile);
        if (other != null && other != q.user) return fail("Mobile number already registered");
        otp(mobile);
        return ok(null, "message", "OTP sent to " + mobile);
    }

    private Object verifyOtp(Req q) {
        String mobile = q.s("mobileNumber"), code = q.s("otp"), uid = q.s("userId");
        if (mobile == null || code == null || !code.equals(otps.get(mobile))) return fail("Invalid OTP");
        User u = uid == null || "0".equals(uid) ? find(mobile) : user(uid);
        User other = find(mobile);
        if (u == null || (other != null && other != u)) return fail("Mobile number not registered");
        otps.remove(mobile);
        u.contact = mobile;
        u.mobileVerified = true;
        u.resetAllowed = "0".equals(uid);
        return ok(map("messageType", "Mobile number verified", "message", "Mobile number verified"));
    }

    private Object forgotPassword(Req q) {
        boolean byMail = "email".equals(q.s("registrationType"));
        String login = byMail ? q.s("email") : q.s("contact");
        User u = find(login);
        if (u == null) return fail(byMail ? "Email not registered" : "Mobile number not registered");
        if (byMail) {
            mail(q, u.email, "reset");
            return ok(map("message", "A password reset link has been sent to " + u.email));
        }
        otp(u.contact);
        return ok(map("message", "OTP sent to " + u.contact));
    }

    private Object resetPassword(Req q) {
        User u = find("email".equals(q.s("registrationType")) ? q.s("email") : q.s("contact"));
        if (u == null || !u.resetAllowed) return fail("Verify the OTP first");
        if (q.s("password") == null || q.s("password").isEmpty()) return fail("Password required");
        u.password = q.s("password");
        u.resetAllowed = false;
        return ok("Password changed", "message", "Password changed successfully");
    }

    private Object changePassword(Req q) {
        if (!String.valueOf(q.user.password).equals(q.s("oldPassword"))) return fail("Current password is wrong");
        if (q.s("password") == null || q.s("password").isEmpty()) return fail("Password required");
        q.user.password = q.s("password");
        return ok("Password changed successfully");
    }

    private Object mailToVerify(Req q) {
        String email = blankToNull(q.p.get("email"));
        if (email == null) return fail("Email required");
        User other = find(email);
        if (other != null && other != q.user) return fail("Email already registered");
        if (!email.equalsIgnoreCase(q.user.email)) { q.user.email = email; q.user.emailVerified = false; }
        mail(q, email, "verify");
        return ok("A verification link has been sent to " + email);
    }

    private Object mailLink(Req q) {
        String[] link = mailLinks.get(q.p.get("code"));
        if (link == null) return fail("Link expired or invalid");
        User u = find(link[0]);
        if ("verify".equals(link[1])) {
            u.emailVerified = true;
        } else {
            String pw = q.p.get("password");
            if (pw == null || pw.isEmpty()) return fail("Add ?password=<new password> to the link");
            u.password = pw;
        }
        mailLinks.remove(q.p.get("code"));
        return ok("verify".equals(link[1]) ? "Email verified" : "Password changed");
    }

    private Object pan(Req q) {
        User u = q.user;
        if ("verified".equals(u.panVerifyFlag)) return fail("PAN already verified");
        if (q.s("PanNumber") == null || q.s("name") == null || q.s("dob") == null) return fail("PAN details required");
        u.panNumber = q.s("PanNumber").toUpperCase();
        u.panUserName = q.s("name");
        u.panDob = q.s("dob");
        u.panState = q.s("state");
        u.panVerifyFlag = "pending";
        return ok("PAN details submitted for verification", "message", "PAN details submitted for verification");
    }

    private Object bank(Req q) {
        User u = q.user;
        if (!"verified".equals(u.panVerifyFlag)) return fail("Verify your PAN first");
        if (q.s("accountNumber") == null || q.s("ifscCode") == null) return fail("Bank details required");
        u.accountNumber = q.s("accountNumber");
        u.ifscCode = q.s("ifscCode").toUpperCase();
        u.bankName = q.s("bankName");
        u.bankBranch = q.s("bankBranch");
        u.bankVerifyFlag = "pending";
        return ok("Bank details submitted for verification", "message", "Bank details submitted for verification");
    }

    private Object avatar(Req q) {
        String id = q.s("profileId");
        if (id == null || !id.matches("[1-4]")) return fail("Choose one of the avatars");
        q.user.profileId = id;
        return ok("Avatar updated");
    }

    private Object teamNameAndState(Req q) {
        String name = q.s("teamName"), stateId = q.s("countryId");
        if (name == null || name.trim().isEmpty()) return fail("Team name required");
        Map<String, String> state = null;
        for (Map<String, String> s : seed.states) if (s.get("stateId").equals(stateId)) state = s;
        if (state == null) return fail("Select a valid state");
        q.user.teamName = name.trim();
        q.user.stateId = stateId;
        q.user.stateName = state.get("stateName");
        return ok("Team name and state saved");
    }

    private Object referrals(Req q) {
        List<Object> r = new ArrayList<>();
        for (User u : users)
            if (q.user.id.equals(u.referredBy))
                r.add(map("user_name", u.name, "user_email", u.email != null ? u.email : u.contact,
                        "active", u.emailVerified || u.mobileVerified ? "1" : "0"));
        return ok(r);
    }

    // ---- matches, contests, squads ----
    private Object banners(Req q) {
        List<Object> r = new ArrayList<>();
        for (String b : seed.banners) r.add(map("bannerUrl", b));
        return ok(r);
    }

    private Map<String, Object> matchRow(Match m) {
        return map("matchId", m.matchId, "seasonId", m.seasonId, "seasonKey", m.seasonKey, "matchKey", m.matchKey,
                "status", m.status, "title", m.title, "shortName", m.shortName, "relatedName", m.relatedName,
                "seasonName", m.seasonName, "startDate", m.startDate, "teamsList", m.teams);
    }

    private Object fixtures(Req q) {
        List<Object> r = new ArrayList<>();
        for (Match m : seed.matches) if (m.gameType.equals(q.p.get("gameType"))) r.add(matchRow(m));
        return ok(r);
    }

    private Object myLeagues(Req q) {
        List<Object> r = new ArrayList<>();
        for (Match m : seed.matches) {
            if (!m.gameType.equals(q.p.get("gameType"))) continue;
            boolean played = false;
            double won = 0;
            for (Entry e : entries)
                if (e.team.match == m && e.team.userId.equals(q.user.id)) { played = true; won += prize(e.contest, rankOf(e)); }
            if (!played) continue;
            Map<String, Object> row = matchRow(m);
            row.put("winning", num("completed".equals(m.status) ? won : 0));
            r.add(row);
        }
        return ok(r);
    }

    private Object contestList(Req q) {
        Match m = match(q.p.get("matchId"));
        List<Object> free = new ArrayList<>(), cash = new ArrayList<>();
        int joinedContests = 0;
        for (Contest c : m.contests) {
            int mine = 0, joined = 0;
            for (Entry e : entries)
                if (e.contest == c) { joined++; if (e.team.userId.equals(q.user.id)) mine++; }
            if (mine > 0) joinedContests++;
            double total = 0;
            int winners = 0;
            for (Map<String, String> p : c.prizes) {
                int[] r = ranks(p.get("rankStage"));
                winners += r[1] - r[0] + 1;
                total += (r[1] - r[0] + 1) * Double.parseDouble(p.get("winAmount"));
            }
            (c.type.equals("free") ? free : cash).add(map("contestId", c.contestId, "id", c.contestId,
                    "contestSizeType", c.contestSizeType, "entryFee", num(c.entryFee), "fee", num(c.entryFee),
                    "totalWinnings", num(total), "prize", num(total), "totalWinners", String.valueOf(winners),
                    "firstWinnerMoney", num(prize(c, 1)), "contestSize", String.valueOf(c.contestSize),
                    "leftTeams", String.valueOf(c.contestSize - joined), "userContestJoinedTeamsCount", String.valueOf(mine)));
        }
        return ok(map("userContestCount", String.valueOf(joinedContests),
                "userTeamCount", String.valueOf(userTeams(q.user, m).size()), "freeContests", free, "cashContests", cash));
    }

    private Object squad(Req q) {
        Match m = null;
        for (Match x : seed.matches) if (x.seasonKey.equals(q.p.get("seasonKey")) && x.matchKey.equals(q.p.get("matchKey"))) m = x;
        if (m == null) return fail("Match not found");
        List<Object> r = new ArrayList<>();
        for (Player p : squadOf(m))
            r.add(map("playerId", p.playerId, "playerKey", p.playerKey, "api_id", p.playerKey, "playerFullName", p.playerFullName,
                    "countryShortName", p.team, "playerRole", p.playerRole, "creditValue", num(p.creditValue),
                    "seasonPoints", String.valueOf(p.seasonPoints)));
        return ok(r);
    }

    private Object playerPoints(Req q) {
        Match m = match(q.p.get("matchId"));
        List<Object> r = new ArrayList<>();
        for (Player p : squadOf(m))
            r.add(map("playerId", p.playerId, "playerKey", p.playerKey, "playerFullName", p.playerFullName, "teamName", p.team,
                    "type", String.valueOf(p.playerRole), "totalScore", num(points(m, p.playerId))));
        return ok(r);
    }

    private Object playerDetails(Req q) {
        Player p = players.get(q.s("playerId"));
        if (p == null) return fail("Player not found");
        Match current = match(q.s("matchId"));
        List<Match> ms = new ArrayList<>();
        ms.add(current);
        for (Match m : seed.matches)
            if (m != current && !"notstarted".equals(m.status) && squadOf(m).contains(p)) ms.add(m);
        List<Object> rows = new ArrayList<>();
        for (Match m : ms) {
            int all = 0, with = 0;
            for (Team t : teams) if (t.match == m) { all++; if (t.players.contains(p.playerId)) with++; }
            String pct = all == 0 ? "0" : num(100.0 * with / all);
            rows.add(map("matchId", m.matchId, "title", m.shortName, "score", num(points(m, p.playerId)),
                    "chosenPercent", pct, "percentage", pct));
        }
        return ok(map("team", p.team, "playerPoints", rows));
    }

    // ---- teams and joins ----
    private Object saveTeam(Req q, boolean join) {
        Match m = match(q.s("matchId"));
        if (!"notstarted".equals(m.status)) return fail("The match has already started");
        List<String> ids = new ArrayList<>();
        String cap = null, vc = null;
        double credits = 0;
        Map<String, Integer> perSide = new HashMap<>();
        int keepers = 0;
        List<Player> squad = squadOf(m);
        if (q.body.get("playersList") != null)
            for (JsonElement el : q.body.getAsJsonArray("playersList")) {
                JsonObject o = el.getAsJsonObject();
                Player p = players.get(o.get("playerId").getAsString());
                if (p == null || !squad.contains(p) || ids.contains(p.playerId)) return fail("Invalid player in team");
                ids.add(p.playerId);
                credits += p.creditValue;
                perSide.merge(p.team, 1, Integer::sum);
                if (p.playerRole == 3) keepers++;
                String type = o.has("playerType") && !o.get("playerType").isJsonNull() ? o.get("playerType").getAsString() : "";
                if (type.equalsIgnoreCase("captain")) cap = p.playerId;
                if (type.equalsIgnoreCase("viceCaptain")) vc = p.playerId;
            }
        int size = "3".equals(m.gameType) ? 7 : 11;
        if (ids.size() != size) return fail("A team needs " + size + " players");
        if (cap == null || vc == null || cap.equals(vc)) return fail("Please select captain and vice-captain");
        if (credits > 100) return fail("Insufficient credits");
        for (int n : perSide.values()) if (n > (size == 7 ? 5 : 7)) return fail("Too many players from one team");
        if ("1".equals(m.gameType) && keepers != 1) return fail("A team needs exactly one wicket-keeper");
        Team t;
        String teamId = blankToNull(q.s("teamId"));
        if (teamId != null) {
            t = team(teamId);
            if (!t.userId.equals(q.user.id) || t.match != m) return fail("Team not found");
        } else {
            if (userTeams(q.user, m).size() >= 6) return fail("You can create at most 6 teams for a match");
            t = new Team();
            t.id = String.valueOf(teams.size() + 1);
            t.userId = q.user.id;
            t.match = m;
            t.label = "T" + (userTeams(q.user, m).size() + 1);
        }
        Contest c = join ? contest(q.s("contestId")) : null;
        boolean inContest = false;
        for (Entry e : entries) if (e.contest == c && e.team == t) inContest = true;
        if (c != null && !inContest) {
            String err = joinError(q.user, c);
            if (err != null) return fail(err);
        }
        t.players = ids;
        t.captainId = cap;
        t.viceCaptainId = vc;
        if (teamId == null) teams.add(t);
        if (c != null && !inContest) {
            enter(q.user, c, t);
            return ok(teamId == null ? "Team created and contest joined" : "Team updated and contest joined");
        }
        return ok(teamId == null ? "Team created successfully" : "Team updated successfully");
    }

    private Object joinTeam(Req q) {
        Contest c = contest(q.s("contestId"));
        Team t = team(q.s("teamId"));
        if (!t.userId.equals(q.user.id) || t.match != c.match) return fail("Team not found");
        for (Entry e : entries) if (e.contest == c && e.team == t) return fail("This team has already joined the contest");
        String err = joinError(q.user, c);
        if (err != null) return fail(err);
        enter(q.user, c, t);
        return ok("Contest joined successfully");
    }

    private String joinError(User u, Contest c) {
        if (!"notstarted".equals(c.match.status)) return "The match has already started";
        int joined = 0, mine = 0;
        for (Entry e : entries) if (e.contest == c) { joined++; if (e.team.userId.equals(u.id)) mine++; }
        if (joined >= c.contestSize) return "The contest is full";
        if (mine >= 6) return "You had already joined with 6 teams";
        double bonus = bonusPart(u, c.entryFee);
        if (bonus + u.unutilized + u.winnings < c.entryFee) return "Insufficient balance";
        return null;
    }

    /** The part of the fee paid from the cash bonus, as adapter/CustomLeaguesAdapter computes it. */
    private static double bonusPart(User u, double fee) {
        return u.cashBonus <= 0 ? 0 : Math.min(Math.min(u.cashBonus * 20 / 100, 20), fee);
    }

    private void enter(User u, Contest c, Team t) {
        double fee = c.entryFee, bonus = bonusPart(u, fee), rest = fee - bonus;
        double fromUnutilized = Math.min(rest, u.unutilized);
        u.cashBonus -= bonus;
        u.unutilized -= fromUnutilized;
        u.winnings -= rest - fromUnutilized;
        Entry e = new Entry();
        e.contest = c;
        e.team = t;
        entries.add(e);
        if (fee > 0) money(u, -fee, "Joined " + c.contestSizeType + " - " + c.match.shortName, "debit");
        note(u, "You joined " + c.contestSizeType + " of " + c.match.shortName + " with team " + t.label, "joinLeague");
    }

    private Object teamsList(Req q) {
        Match m = match(q.p.get("matchId"));
        Contest c = contests.get(q.p.get("contestId"));
        List<Object> r = new ArrayList<>();
        for (Team t : userTeams(q.user, m)) {
            boolean joined = false;
            for (Entry e : entries) if (e.team == t && e.contest == c) joined = true;
            List<Object> ps = new ArrayList<>();
            for (String id : t.players) {
                Player p = players.get(id);
                ps.add(map("playerId", p.playerId, "playerKey", p.playerKey, "playerName", p.playerFullName,
                        "playerRole", p.playerRole, "countryName", p.team));
            }
            r.add(map("teamId", t.id, "team", t.label, "captainId", t.captainId, "viceCaptainId", t.viceCaptainId,
                    "captainName", players.get(t.captainId).playerFullName,
                    "viceCaptainName", players.get(t.viceCaptainId).playerFullName,
                    "contestJoinFlag", joined ? "t" : "f", "activeFlag", joined ? "t" : "f", "playerDetails", ps));
        }
        return ok(r);
    }

    private Object preview(Req q) {
        Team t = team(q.p.get("teamId"));
        if (!t.userId.equals(q.p.get("uId"))) return fail("Team not found");
        List<Object> r = new ArrayList<>();
        for (String id : t.players) {
            Player p = players.get(id);
            r.add(map("playerId", id, "playerKey", p.playerKey, "playerName", p.playerFullName, "countryName", p.team,
                    "playerRole", String.valueOf(p.playerRole), "totalScore", num(points(t.match, id) * factor(t, id)),
                    "playerType", id.equals(t.captainId) ? "Captain" : id.equals(t.viceCaptainId) ? "viceCaptain" : ""));
        }
        return ok(r);
    }

    private Object joinedContests(Req q) {
        Match m = match(q.p.get("matchId"));
        List<Object> r = new ArrayList<>();
        for (Contest c : m.contests) {
            int n = 0, best = Integer.MAX_VALUE;
            double top = 0;
            for (Entry e : entries)
                if (e.contest == c && e.team.userId.equals(q.user.id)) {
                    n++;
                    best = Math.min(best, rankOf(e));
                    top = Math.max(top, score(e.team));
                }
            if (n > 0)
                r.add(map("contestId", c.contestId, "league_id", c.contestId, "contestSizeType", c.contestSizeType,
                        "entryFee", num(c.entryFee), "joinedTeams", String.valueOf(n), "points", num(top),
                        "rank", String.valueOf(best)));
        }
        return ok(r);
    }

    private Object leaderboard(Req q) {
        Contest c = contest(q.s("contestId"));
        int page = Math.max(1, parseInt(q.s("pageNumber"), 1)), rows = Math.max(1, parseInt(q.s("rows"), 20));
        List<Map<String, Object>> mine = new ArrayList<>(), others = new ArrayList<>();
        for (Map<String, Object> row : board(c)) (q.user.id.equals(row.get("uid")) ? mine : others).add(row);
        int from = Math.min((page - 1) * rows, others.size());
        return ok(map("pageCount", String.valueOf((others.size() + rows - 1) / rows),
                "leaderBoardListOfPresentUser", page == 1 ? mine : new ArrayList<>(),
                "leaderBoardList", others.subList(from, Math.min(from + rows, others.size()))));
    }

    /** Joined teams of a contest with score (captain x2, vice-captain x1.5), rank and prize, best first. */
    private List<Map<String, Object>> board(Contest c) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : entries) if (e.contest == c) list.add(e);
        list.sort((a, b) -> Double.compare(score(b.team), score(a.team)));
        List<Map<String, Object>> r = new ArrayList<>();
        for (Entry e : list) {
            User u = user(e.team.userId);
            int rank = rankOf(e);
            String name = u.teamName != null ? u.teamName : u.name;
            r.add(map("uid", u.id, "userTeamId", e.team.id, "teamId", e.team.id, "userTeamName", name + " (" + e.team.label + ")",
                    "rank", String.valueOf(rank), "score", num(score(e.team)),
                    "winningAmount", num("notstarted".equals(c.match.status) ? 0 : prize(c, rank)),
                    "matchId", c.match.matchId, "seasonId", c.match.seasonId, "fixtureId", c.match.matchId, "leagueId", c.contestId));
        }
        return r;
    }

    private int rankOf(Entry e) {
        int better = 0;
        double s = score(e.team);
        for (Entry o : entries) if (o.contest == e.contest && score(o.team) > s) better++;
        return better + 1;
    }

    private double score(Team t) {
        double s = 0;
        for (String id : t.players) s += points(t.match, id) * factor(t, id);
        return s;
    }

    private static double factor(Team t, String id) { return id.equals(t.captainId) ? 2 : id.equals(t.viceCaptainId) ? 1.5 : 1; }

    private static double points(Match m, String playerId) {
        Double p = "notstarted".equals(m.status) || m.points == null ? null : m.points.get(playerId);
        return p == null ? 0 : p;
    }

    private static double prize(Contest c, int rank) {
        for (Map<String, String> p : c.prizes) {
            int[] r = ranks(p.get("rankStage"));
            if (rank >= r[0] && rank <= r[1]) return Double.parseDouble(p.get("winAmount"));
        }
        return 0;
    }

    private static int[] ranks(String stage) {
        String[] s = stage.split("-");
        return new int[]{Integer.parseInt(s[0].trim()), Integer.parseInt(s[s.length - 1].trim())};
    }

    // ---- wallet ----
    private Map<String, Object> balance(User u) {
        return map("unutilized", num(u.unutilized), "winnings", num(u.winnings), "cashBonus", num(u.cashBonus),
                "totalAmount", num(u.unutilized + u.winnings + u.cashBonus));
    }

    private Object moneyHistory(Req q) {
        int page = parseInt(q.p.get("pageNumber"), 0), rows = parseInt(q.p.get("rows"), 0);
        List<Map<String, Object>> all = reversed(q.user.money);
        Map<String, Object> r = balance(q.user);
        int from = page < 1 || rows < 1 ? all.size() : Math.min((page - 1) * rows, all.size());
        r.put("moneyDetails", all.subList(from, rows < 1 ? from : Math.min(from + rows, all.size())));
        r.put("pageCount", String.valueOf(rows < 1 ? 0 : (all.size() + rows - 1) / rows));
        return ok(r);
    }

    private Object checksum(Req q) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : new TreeMap<>(q.body.asMap()).entrySet())
            if (!e.getValue().isJsonNull()) sb.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('|');
        byte[] d = MessageDigest.getInstance("SHA-256").digest((sb + SALT).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : d) hex.append(String.format("%02x", b));
        String orderId = q.s("orderId"), custId = q.s("custId");
        if (orderId != null) orders.put(orderId, custId == null ? "" : custId.replaceFirst("^CUSTOMER", ""));
        return ok(map("checkSum", hex.toString(), "orderId", orderId));
    }

    private Object savePaytm(Req q) {
        String orderId = q.s("orderId");
        if (orderId == null || !q.user.id.equals(orders.get(orderId))) return fail("Unknown order");
        if (!"TXN_SUCCESS".equals(q.s("status"))) return fail("Transaction failed: " + q.s("respMsg"));
        double amount = parseAmount(q.s("tnxAmount"));
        if (amount <= 0) return fail("Invalid amount");
        orders.remove(orderId);
        q.user.unutilized += amount;
        money(q.user, amount, "Added via Paytm (" + orderId + ")", "credit");
        note(q.user, "\u20B9" + num(amount) + " added to your wallet", "deposit");
        return ok("\u20B9" + num(amount) + " added to your wallet");
    }

    private Object withdraw(Req q) {
        double amount = parseAmount(q.s("withdrawalAmount"));
        if (amount <= 0) return fail("Enter a valid amount");
        if (amount > q.user.winnings) return fail("You can withdraw at most your winnings (\u20B9" + num(q.user.winnings) + ")");
        q.user.winnings -= amount;
        money(q.user, -amount, "Withdrawal request", "debit");
        note(q.user, "Withdrawal request of \u20B9" + num(amount) + " received", "withdraw");
        return ok("Withdraw request received");
    }

    // ---- older ApiService calls ----
    private Object legacyTeams(Req q) {
        User u = user(q.s("userid"));
        List<Object> r = new ArrayList<>();
        for (Team t : userTeams(u, match(q.s("fixtureid")))) {
            Map<String, Object> row = map("team_id", t.id, "cap_pid", t.captainId, "vcap_pid", t.viceCaptainId);
            for (int i = 0; i < t.players.size(); i++) {
                Player p = players.get(t.players.get(i));
                row.put(String.valueOf(i), map("id", p.playerId, "player", p.playerFullName, "apiId", p.playerKey,
                        "type", String.valueOf(p.playerRole), "team", p.team));
            }
            r.add(row);
        }
        return map("status", "true", "data", map("teams", r));
    }

    private Object legacyTeamPoints(Req q) {
        Team t = team(q.s("teamid"));
        if (!t.userId.equals(q.s("userid"))) return map("status", "false", "errorCode", "SpartansVAL01", "message", "Team not found");
        List<Object> rows = new ArrayList<>();
        for (String id : t.players) {
            Player p = players.get(id);
            double pts = points(t.match, id);
            rows.add(map("player_id", id, "player", p.playerFullName, "api_id", p.playerKey, "team", p.team,
                    "type", String.valueOf(p.playerRole), "total_score", num(pts), "captain_bonus", num(pts),
                    "vcaptain_bonus", num(pts / 2)));
        }
        return map("status", "true", "data", map("scoreboard1", rows, "cap_data", list(map("id", t.id,
                "fixture_id", t.match.matchId, "uid", t.userId, "cap_pid", t.captainId, "vcap_pid", t.viceCaptainId, "team_id", t.id))));
    }

    // ---- helpers ----
    private Map<String, Object> profile(User u) {
        return map("id", u.id, "name", u.name, "email", u.email, "contact", u.contact, "inviteCode", u.inviteCode,
                "teamName", u.teamName, "stateName", u.stateName, "state_name", u.stateName,
                "emailVerifyFlag", u.emailVerified ? "t" : "f", "mobileVerifyFlag", u.mobileVerified ? "t" : "f");
    }

    private Map<String, Object> details(User u) {
        boolean done = "verified".equals(u.panVerifyFlag) && "verified".equals(u.bankVerifyFlag);
        return map("contact", u.contact, "email", u.email, "mobileVerifyFlag", u.mobileVerified ? "t" : "f",
                "emailVerifyFlag", u.emailVerified ? "t" : "f", "panNumber", u.panNumber, "panDob", u.panDob,
                "panUserName", u.panUserName, "panVerifyFlag", u.panVerifyFlag, "accountNumber", u.accountNumber,
                "ifscCode", u.ifscCode, "bankName", u.bankName, "bankBranch", u.bankBranch,
                "bankVerifyFlag", u.bankVerifyFlag, "status", done ? "verified" : "notverified");
    }

    private void otp(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, code);
        lastOtps.put(mobile, code);
        System.out.println("OTP for " + mobile + ": " + code);
    }

    private void mail(Req q, String email, String purpose) {
        String code = Integer.toString(100000 + random.nextInt(900000));
        mailCodes.put(email, code);
        mailLinks.put(code, new String[]{email, purpose});
        String link = "http://" + q.host + "/Spartans/user/mail/" + code;
        System.out.println("Mail to " + email + ": " + ("verify".equals(purpose)
                ? "verify your e-mail at " + link : "reset your password at " + link + "?password=<new password>")
                + " (code " + code + ")");
    }

    private static void money(User u, double amount, String title, String type) {
        u.money.add(map("amount", num(Math.abs(amount)), "title", title, "type", type, "createdDtm", now(),
                "totalAmount", num(u.unutilized + u.winnings + u.cashBonus)));
    }

    private static void note(User u, String msg, String type) { u.notes.add(map("msg", msg, "type", type, "createdDtm", now())); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private User find(String login) {
        if (login == null) return null;
        for (User u : users)
            if (login.trim().equalsIgnoreCase(u.email) || login.trim().equals(u.contact)) return u;
        return null;
    }

    private User byLogin(String login) {
        User u = find(login);
        if (u == null) throw new IllegalArgumentException("Unknown user " + login);
        return u;
    }

    private boolean byInvite(String code) {
        for (User u : users) if (code.equals(u.inviteCode)) return true;
        return false;
    }

    private User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        throw new IllegalArgumentException("User not found");
    }

    private Match match(String id) {
        for (Match m : seed.matches) if (m.matchId.equals(id)) return m;
        throw new IllegalArgumentException("Match not found");
    }

    private Contest contest(String id) {
        Contest c = id == null ? null : contests.get(id);
        if (c == null) throw new IllegalArgumentException("Contest not found");
        return c;
    }

    private Team team(String id) {
        for (Team t : teams) if (t.id.equals(id)) return t;
        throw new IllegalArgumentException("Team not found");
    }

    private List<Team> userTeams(User u, Match m) {
        List<Team> r = new ArrayList<>();
        for (Team t : teams) if (t.match == m && t.userId.equals(u.id)) r.add(t);
        return r;
    }

    private List<Player> squadOf(Match m) {
        List<Player> r = new ArrayList<>();
        for (Map<String, String> t : m.teams) r.addAll(seed.squads.get(t.get("boardTeamKey")));
        return r;
    }

    private static <T> List<T> reversed(List<T> l) { List<T> r = new ArrayList<>(l); Collections.reverse(r); return r; }

    private static String blankToNull(String s) { return s == null || s.trim().isEmpty() ? null : s; }

    private static int parseInt(String s, int dflt) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return dflt; } }

    private static double parseAmount(String s) { try { return Double.parseDouble(s.trim()); } catch (Exception e) { return -1; } }

    /** Amounts and points as text: "100", "12.5", "7.25". */
    static String num(double d) {
        double r = Math.round(d * 100) / 100.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> list(Object... items) { List<Object> l = new ArrayList<>(); Collections.addAll(l, items); return l; }

    static Map<String, Object> ok(Object result, Object... extra) {
        Map<String, Object> m = map("status", "success", "result", result);
        m.putAll(map(extra));
        return m;
    }

    static Map<String, Object> fail(String message) {
        return map("status", "failure", "errorCode", "SpartansVAL01", "errorMessage", message, "message", message);
    }

    // ---- HTTP ----
    private void serve(HttpExchange x) {
        int code = 200;
        Object out;
        try {
            out = dispatch(x);
            if (out == null) { code = 404; out = map("status", "failure", "errorCode", "SpartansVAL404", "errorMessage", "Not found"); }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = map("status", "failure", "errorCode", "SpartansVAL500", "errorMessage", String.valueOf(e));
        }
        try {
            byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            x.sendResponseHeaders(code, bytes.length);
            try (OutputStream os = x.getResponseBody()) { os.write(bytes); }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            x.close();
        }
    }

    private synchronized Object dispatch(HttpExchange x) throws Exception {
        String path = x.getRequestURI().getRawPath();
        int base = path.indexOf("/Spartans/");
        if (base > 0) path = path.substring(base);   // the checksum call keeps the base URL's path
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!r.method.equals(x.getRequestMethod()) || !m.matches()) continue;
            Req q = new Req();
            for (int i = 0; i < r.names.size(); i++) q.p.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            form(x.getRequestURI().getRawQuery(), q.p);
            q.host = x.getRequestHeaders().getFirst("Host");
            q.token = x.getRequestHeaders().getFirst("authkey");
            q.user = q.token == null ? null : sessions.get(q.token);
            readBody(x, q);
            if (r.auth && q.user == null)
                return map("status", "failure", "errorCode", "SpartansVAL02", "errorMessage", "Session expired");
            try {
                return r.h.run(q);
            } catch (IllegalArgumentException e) {
                return fail(e.getMessage());
            }
        }
        return null;
    }

    private static void readBody(HttpExchange x, Req q) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = x.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            multipart(buf.toByteArray(), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), q.p);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text, q.p);
        } else if (text.startsWith("{")) {
            q.body = JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private static void form(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Text parts of a multipart/form-data body; file parts are skipped. */
    private static void multipart(byte[] body, String boundary, Map<String, String> into) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find() || head.contains("filename=")) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
