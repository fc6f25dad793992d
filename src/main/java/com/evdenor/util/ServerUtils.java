/*
 * Static helpers: an English ordinal suffix for a number, mean and population standard deviation
 * over lists that may hold nulls, a rough relative-time phrase, input streams with fixed 25-second
 * timeouts, and attribute and child lookups on W3C DOM nodes. The methods keep no state; the only
 * calls between them are the stream overload and the typed attribute getters, which all go through
 * the three-argument getStringAttr.
 */
package com.evdenor.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;

public class ServerUtils {


    public ServerUtils() {
    }

    /**
     * Returns only the suffix. Any value whose last two digits are 10 to 20 gets th, so 11, 13 and
     * 112 give th while 21 gives st and 102 gives nd. For negative values the Java remainder is
     * negative, so every case falls to th.
     */
    public static String getOrdinalFor(int value) {
        int hundredRemainder = value % 100;
        if(hundredRemainder >= 10 && hundredRemainder <= 20) {
            return "th";
        } else {
            switch(value % 10) {
                case 1:
                    return "st";
                case 2:
                    return "nd";
                case 3:
                    return "rd";
                default:
                    return "th";
            }
        }
    }

    /**
     * Nulls are skipped and left out of the divisor, so [2, null, 4] gives 3. With no non-null
     * values the result is positive infinity, not zero.
     */
    public static double getMean(List<Double> ls) {
        double sum = 0.0D;
        int count = 0;
        Iterator<Double> iterator = ls.iterator();

        while(iterator.hasNext()) {
            Double i = iterator.next();
            if(i != null) {
                sum += i.doubleValue();
                ++count;
            }
        }


        return count != 0?sum / (double)count:1.0D / 0.0;
    }

    /**
     * Population form, dividing by the count of non-null values rather than count minus one: for
     * [2, 4] with mean 3 the squared deviations sum to 2, giving sqrt(1) = 1. An empty or all-null
     * list gives 0. The mean is not recomputed here.
     */
    public static double getStandardDeviation(List<Double> ls, double mean) {
        double sum = 0.0D;
        int count = 0;
        Iterator<Double> iterator = ls.iterator();

        while(iterator.hasNext()) {
            Double i = iterator.next();
            if(i != null) {
                sum += ((double)i.doubleValue() - mean) * ((double)i.doubleValue() - mean);
                ++count;
            }
        }

        return count == 0?0.0D:Math.sqrt(sum / (double)count);
    }

    /**
     * Each unit is floored by integer division: 90 seconds reads 1 minute ago, up to 49 minutes
     * are shown in minutes, 50 to 119 minutes read 1 hour ago, and 20 to 47 hours read 1 day ago.
     * A future date gives a negative span and reads moments ago; null gives an empty string.
     */
    public static String getTimeSince(Date d) {
        if(d == null) {
            return "";
        } else {
            Date now = new Date();
            long dMillis = d.getTime();
            long nowMillis = now.getTime();
            long seconds = (nowMillis - dMillis) / 1000L;
            long minutes = seconds / 60L;
            long hours = minutes / 60L;
            long days = hours / 24L;
            if(minutes < 1L) {
                return "moments ago";
            } else if(minutes < 2L) {
                return "1 minute ago";
            } else if(minutes < 50L) {
                return "" + (int) minutes + " minutes ago";
            } else if(hours < 2L) {
                return "1 hour ago";
            } else if(hours < 20L) {
                return "" + (int) hours + " hours ago";
            } else if(days < 2L) {
                return "1 day ago";
            } else {
                return "" + (int) days + " days ago";
            }
        }
    }

    /**
     * Both the connect and read timeouts are set before the stream is opened; the caller must
     * close the returned stream.
     */
    public static InputStream getMaxTimeoutInputStream(URLConnection connection) throws IOException {
        connection.setConnectTimeout(25000);
        connection.setReadTimeout(25000);
        return connection.getInputStream();
    }

    public static InputStream getMaxTimeoutInputStream(String urlStr) throws IOException {
        // A malformed address throws MalformedURLException, which is an IOException.
        URL url = new URL(urlStr);
        URLConnection connection = url.openConnection();
        return getMaxTimeoutInputStream(connection);
    }

    /**
     * Looks only at direct children, not deeper descendants, and compares node names exactly.
     */
    public static List<Node> getChildrenByName(Node node, String name) {
        List<Node> children = new ArrayList<>();

        for(int i = 0; i < node.getChildNodes().getLength(); ++i) {
            Node child = node.getChildNodes().item(i);
            if(name.equals(child.getNodeName())) {
                children.add(child);
            }
        }

        return children;
    }

    public static String getStringAttr(Node node, String attr) {
        return getStringAttr(node, attr, (String)null);
    }

    public static String getStringAttr(Node node, String attr, String defaultStr) {
        // Non-element nodes have no attribute map, so they and absent attributes both yield the
        // default.
        Node attrNode = node.getAttributes() != null?node.getAttributes().getNamedItem(attr):null;
        return attrNode != null?attrNode.getTextContent():defaultStr;
    }

    /**
     * Missing or unparsable values give null, while the int and double getters give 0, so only
     * this one lets a caller tell absence from zero.
     */
    public static Long getLongAttr(Node node, String attr) {
        String str = getStringAttr(node, attr);
        if(str != null) {
            try {
                return Long.valueOf(Long.parseLong(str));
            } catch (NumberFormatException e) {
                ;
            }
        }

        return null;
    }

    public static int getIntAttr(Node node, String attr) {
        String str = getStringAttr(node, attr);
        if(str != null) {
            try {
                return Integer.valueOf(Integer.parseInt(str)).intValue();
            } catch (NumberFormatException e) {
                ;
            }
        }

        return 0;
    }

    public static double getDoubleAttr(Node node, String attr) {
        String str = getStringAttr(node, attr);
        if(str != null) {
            try {
                return Double.valueOf(Double.parseDouble(str)).doubleValue();
            } catch (NumberFormatException e) {
                ;
            }
        }

        return 0.0D;
    }
}
