/*
 * Carries a fixtures payload for Gson. The fixtures list holds Fixtures entries, while the string
 * fields hold team names and logos, league, series and fixture identifiers for a single fixture.
 * The string fields are public and also have accessors, so reading or writing them directly has
 * the same effect as going through the getters and setters.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchFixturesModel {
    public String teamalogo, teamaname, teamblogo, teambname;
    public String leauge, live_in, fixture_id;
    public String seriesid;
    /**
     * Bound to key "fixtures" and null if absent; getFixtures returns this list itself, not a
     * copy.
     */
    @Expose
    @SerializedName("fixtures")
    private ArrayList<Fixtures> fixtures;


    public String getSeriesid() {
        return seriesid;
    }

    public void setSeriesid(String seriesid) {
        this.seriesid = seriesid;
    }

    public String getLeauge() {
        return leauge;
    }

    public void setLeauge(String leauge) {
        this.leauge = leauge;
    }

    public String getLive_in() {
        return live_in;
    }

    public void setLive_in(String live_in) {
        this.live_in = live_in;
    }

    public String getFixture_id() {
        return fixture_id;
    }

    public void setFixture_id(String fixture_id) {
        this.fixture_id = fixture_id;
    }

    public String getTeamalogo() {
        return teamalogo;
    }

    public void setTeamalogo(String teamalogo) {
        this.teamalogo = teamalogo;
    }

    public String getTeamaname() {
        return teamaname;
    }

    public void setTeamaname(String teamaname) {
        this.teamaname = teamaname;
    }

    public String getTeamblogo() {
        return teamblogo;
    }

    public void setTeamblogo(String teamblogo) {
        this.teamblogo = teamblogo;
    }

    public String getTeambname() {
        return teambname;
    }

    public void setTeambname(String teambname) {
        this.teambname = teambname;
    }

    public ArrayList<Fixtures> getFixtures() {
        return fixtures;
    }

    public void setFixtures(ArrayList<Fixtures> fixtures) {
        this.fixtures = fixtures;
    }
}
