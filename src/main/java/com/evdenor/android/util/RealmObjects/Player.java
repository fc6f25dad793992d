/*
 * Stores one player as a Realm model: identity and name strings, position lists from several
 * sources, image URLs, int ranks, birth data and handedness, plus links to nested hitter, pitcher
 * and NFL stats objects. Lombok supplies public accessors for the annotated fields, while the six
 * hitter and pitcher links carry no annotations and are read and written through
 * realmGet$/realmSet$ methods. updateInt, updateString and updateDouble write a field chosen by
 * name at runtime by building a setter name and invoking it reflectively. A setter that can't be
 * found or called is only logged; the int and String versions rethrow what a setter itself throws.
 */
package com.evdenor.android.util.RealmObjects;

import android.util.Log;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

public class Player extends RealmObject {

    /**
     * Realm primary key, unique within a Realm. Realm does not allow it to change on a managed
     * object, so updateInt("player_id", ...) on one fails inside the setter and the failure is
     * rethrown to the caller.
     */
    @PrimaryKey
    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public int player_id;

    /**
     * Each String field gets a Lombok setter named "set" plus the field name with its first letter
     * upper-cased, for example setPlayer_name, which is the name updateString builds from
     * "player_name".
     */
    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String player_name;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String short_name;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String first_name;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String last_name;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String reverse_name;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String position_id;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String positions;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String team_id;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String filename;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String sportsdata_player_id;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String image_url;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String large_image_url;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String square_image_url;

    /**
     * rank_ecr, rank_adp, age and player_id are the int fields updateInt can reach;
     * updateInt("rank_adp", 40) invokes setRank_adp(40).
     */
    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public int rank_ecr;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public int rank_adp;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String primary_position;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String yahoo_positions;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String espn_positions;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String cbs_positions;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String rts_positions;


    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String birthdate;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public int age;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String throw_hand;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public String bat_hand;

    /**
     * A link to a separate HitterStats object, null until one is set. With no Lombok annotations,
     * code reaches it through the field itself or through realmGet$hitterStats and
     * realmSet$hitterStats.
     */
    public HitterStats hitterStats;

    public HitterStats hitterStatsLastThree;

    public HitterStats hitterProjections;

    /**
     * The pitcher links follow the same pattern. Their PitcherStats values can be read or written
     * by stat name through that class's getDouble and updateDouble.
     */
    public PitcherStats pitcherStats;

    public PitcherStats pitcherStatsLastThree;

    public PitcherStats pitcherProjections;

    /**
     * Unlike the hitter and pitcher links, the NFL links get public Lombok getters and setters as
     * well as the realmGet$ methods below.
     */
    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public NFLStats nflStats;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public NFLStats perfectDraftYearStats;

    @Getter(value = AccessLevel.PUBLIC)
    @Setter(value = AccessLevel.PUBLIC)
    public NFLStats nflProjections;

    /**
     * Realm instantiates model classes through a public no-argument constructor; all fields start
     * at 0 or null.
     */
    public Player() {
    }

    // Calls the int setter named after the given field through reflection.
    public void updateInt(String fieldName, int value) {
        // Upper-cases the first character with the default locale and keeps the rest, so
        // "player_id" becomes "setPlayer_id". A null fieldName throws NullPointerException and an
        // empty one StringIndexOutOfBoundsException; neither is caught here.
        String methodName = "set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
        try {
            // Matches only a setter whose parameter is a primitive int, so naming a String field
            // such as "player_name" finds nothing and just logs "getClass int".
            Method method = getClass().getMethod(methodName, Integer.TYPE);
            try {
                method.invoke(this, new Object[]{Integer.valueOf(value)});
            } catch (IllegalArgumentException e) {
                // Argument and access failures are logged and swallowed; only exceptions thrown by
                // the setter itself reach the caller.
                Log.e(methodName, "invoke int1");
            } catch (IllegalAccessException e) {
                Log.e(methodName, "invoke int2");
            } catch (InvocationTargetException e) {
                // The cause is the setter's own exception, for example Realm rejecting a write to
                // a managed object outside a write transaction. It is logged and rethrown.
                Log.e(methodName, e.getCause().getLocalizedMessage());
                // setterFailure returns the setter's own RuntimeException unchanged, so callers
                // catch that type rather than InvocationTargetException.
                throw setterFailure(e);
            }
        } catch (SecurityException e) {
            Log.e(methodName, "getClass int");
        } catch (NoSuchMethodException e) {
            Log.e(methodName, "getClass int");
        }
    }

    // Calls the String setter named after the given field through reflection.
    public void updateString(String fieldName, String value) {
        String methodName = "set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
        try {
            // Needs a setter whose parameter type is exactly String. A null value is passed
            // through, so it clears the field.
            Method method = getClass().getMethod(methodName, new Class[]{String.class});
            try {
                method.invoke(this, new Object[]{value});
            } catch (IllegalArgumentException e) {
                Log.e(methodName, "invoke");
            } catch (IllegalAccessException e) {
                Log.e(methodName, "invoke");
            } catch (InvocationTargetException e) {
                // Here only the stage is logged, not the cause's message, before the setter's
                // exception is rethrown.
                Log.e(methodName, "invoke");
                throw setterFailure(e);
            }
        } catch (SecurityException e) {
            Log.e(methodName, "getClass");
        } catch (NoSuchMethodException e) {
            Log.e(methodName, "getClass");
        }
    }

    // Returns the exception thrown by a setter invoked through reflection, unchecked.
    private static RuntimeException setterFailure(InvocationTargetException e) {
        // Method.invoke wraps whatever the invoked setter throws, so the cause is the setter's
        // exception.
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        // An Error cannot be returned as a RuntimeException, so it is thrown from here directly; a
        // checked cause is wrapped by the last line.
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RuntimeException(cause);
    }

    // Calls the double setter named after the given field through reflection.
    public void updateDouble(String fieldName, double value) {
        // Uses the same name rule as updateInt and needs a setter taking a primitive double.
        String methodName = "set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
        try {
            Method method = getClass().getMethod(methodName, Double.TYPE);
            try {
                method.invoke(this, new Object[]{Double.valueOf(value)});
            } catch (IllegalArgumentException e) {
                Log.e(methodName, "invoke");
            } catch (IllegalAccessException e) {
                Log.e(methodName, "invoke");
            } catch (InvocationTargetException e) {
                // Unlike updateInt and updateString, a failure inside the setter is only logged
                // and the call returns normally.
                Log.e(methodName, "invoke");
            }
        } catch (SecurityException e) {
            Log.e(methodName, "getClass");
        } catch (NoSuchMethodException e) {
            Log.e(methodName, "getClass");
        }
    }

    /**
     * The realmGet$ and realmSet$ accessors that the stats import and FantasyPlayer call, in the
     * form of the checked-in PlayerRealmProxyInterface. Their bodies touch only the fields.
     */
    public HitterStats realmGet$hitterStats() {
        return hitterStats;
    }

    public void realmSet$hitterStats(HitterStats value) {
        hitterStats = value;
    }

    public HitterStats realmGet$hitterStatsLastThree() {
        return hitterStatsLastThree;
    }

    public void realmSet$hitterStatsLastThree(HitterStats value) {
        hitterStatsLastThree = value;
    }

    public HitterStats realmGet$hitterProjections() {
        return hitterProjections;
    }

    public void realmSet$hitterProjections(HitterStats value) {
        hitterProjections = value;
    }

    public PitcherStats realmGet$pitcherStats() {
        return pitcherStats;
    }

    public void realmSet$pitcherStats(PitcherStats value) {
        pitcherStats = value;
    }

    public PitcherStats realmGet$pitcherStatsLastThree() {
        return pitcherStatsLastThree;
    }

    public void realmSet$pitcherStatsLastThree(PitcherStats value) {
        pitcherStatsLastThree = value;
    }

    public PitcherStats realmGet$pitcherProjections() {
        return pitcherProjections;
    }

    public void realmSet$pitcherProjections(PitcherStats value) {
        pitcherProjections = value;
    }

    public NFLStats realmGet$nflStats() {
        return nflStats;
    }

    public void realmSet$nflStats(NFLStats value) {
        nflStats = value;
    }

    public NFLStats realmGet$nflProjections() {
        return nflProjections;
    }

    public void realmSet$nflProjections(NFLStats value) {
        nflProjections = value;
    }

    /**
     * The field also has a Lombok setPerfectDraftYearStats, which writes it directly.
     */
    public NFLStats realmGet$perfectDraftYearStats() {
        return perfectDraftYearStats;
    }

    /**
     * These three return the same fields as the Lombok getters getPosition_id, getPositions and
     * getShort_name.
     */
    public String realmGet$position_id() {
        return position_id;
    }

    public String realmGet$positions() {
        return positions;
    }

    public String realmGet$short_name() {
        return short_name;
    }
}
