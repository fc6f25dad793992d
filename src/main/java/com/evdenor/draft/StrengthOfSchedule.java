/*
 * Looks up a numeric rank for a player from a fixed table filled once in the static block, keyed
 * by team abbreviation plus position code. getRank builds that key from a player's team,
 * upper-cased, and its positions string, and returns 0 when the player is null or the key has no
 * entry. main and printRanks read a tab-separated resource and print put statements in the same
 * form as the table entries, one output line per position. The four int constants pick the column
 * of that resource to print.
 */
package com.evdenor.draft;

import com.evdenor.android.util.FantasyPlayer;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class StrengthOfSchedule {
    /**
     * Column indexes into each tab-separated line of SoS.txt; column 0 holds the team
     * abbreviation, so position columns start at 1.
     */
    private static final int QB = 1;
    private static final int RB = 2;
    private static final int WR = 3;
    private static final int TE = 4;

    // Keyed by upper-case team abbreviation followed by position, e.g. "ATLQB"
    private static Map<String, Integer> SOS = new HashMap<String, Integer>();
    static
    {
        // Within each position block the values lie between 1 and 32; ARI and ARZ carry the same
        // value, so either abbreviation finds a rank.
        SOS.put("ARIQB",26);
        SOS.put("ARZQB",26);
        SOS.put("ATLQB",3);
        SOS.put("BALQB",28);
        SOS.put("BUFQB",15);
        SOS.put("CARQB",4);
        SOS.put("CHIQB",24);
        SOS.put("CINQB",30);
        SOS.put("CLEQB",25);
        SOS.put("DALQB",6);
        SOS.put("DENQB",21);
        SOS.put("DETQB",12);
        SOS.put("GBQB",23);
        SOS.put("HOUQB",19);
        SOS.put("INDQB",11);
        SOS.put("JACQB",14);
        SOS.put("KCQB",18);
        SOS.put("MIAQB",10);
        SOS.put("MINQB",20);
        SOS.put("NEQB",8);
        SOS.put("NOQB",7);
        SOS.put("NYGQB",5);
        SOS.put("NYJQB",17);
        SOS.put("OAKQB",13);
        SOS.put("PHIQB",9);
        SOS.put("PITQB",32);
        SOS.put("SDQB",22);
        SOS.put("SFQB",31);
        SOS.put("SEAQB",27);
        SOS.put("STLQB",28);
        SOS.put("TBQB",1);
        SOS.put("TENQB",16);
        SOS.put("WASQB",2);


        SOS.put("ARIRB",23);
        SOS.put("ARZRB",23);
        SOS.put("ATLRB",4);
        SOS.put("BALRB",19);
        SOS.put("BUFRB",11);
        SOS.put("CARRB",2);
        SOS.put("CHIRB",28);
        SOS.put("CINRB",32);
        SOS.put("CLERB",30);
        SOS.put("DALRB",12);
        SOS.put("DENRB",14);
        SOS.put("DETRB",16);
        SOS.put("GBRB",27);
        SOS.put("HOURB",3);
        SOS.put("INDRB",10);
        SOS.put("JACRB",8);
        SOS.put("KCRB",21);
        SOS.put("MIARB",20);
        SOS.put("MINRB",25);
        SOS.put("NERB",17);
        SOS.put("NORB",9);
        SOS.put("NYGRB",13);
        SOS.put("NYJRB",7);
        SOS.put("OAKRB",22);
        SOS.put("PHIRB",18);
        SOS.put("PITRB",26);
        SOS.put("SDRB",15);
        SOS.put("SFRB",24);
        SOS.put("SEARB",29);
        SOS.put("STLRB",31);
        SOS.put("TBRB",1);
        SOS.put("TENRB",5);
        SOS.put("WASRB",6);

        SOS.put("ARIWR",14);
        SOS.put("ARZWR",14);
        SOS.put("ATLWR",5);
        SOS.put("BALWR",30);
        SOS.put("BUFWR",22);
        SOS.put("CARWR",4);
        SOS.put("CHIWR",23);
        SOS.put("CINWR",20);
        SOS.put("CLEWR",29);
        SOS.put("DALWR",9);
        SOS.put("DENWR",27);
        SOS.put("DETWR",17);
        SOS.put("GBWR",31);
        SOS.put("HOUWR",18);
        SOS.put("INDWR",3);
        SOS.put("JACWR",7);
        SOS.put("KCWR",16);
        SOS.put("MIAWR",11);
        SOS.put("MINWR",26);
        SOS.put("NEWR",13);
        SOS.put("NOWR",5);
        SOS.put("NYGWR",8);
        SOS.put("NYJWR",21);
        SOS.put("OAKWR",19);
        SOS.put("PHIWR",12);
        SOS.put("PITWR",32);
        SOS.put("SDWR",27);
        SOS.put("SFWR",25);
        SOS.put("SEAWR",15);
        SOS.put("STLWR",24);
        SOS.put("TBWR",1);
        SOS.put("TENWR",10);
        SOS.put("WASWR",2);

        SOS.put("ARITE",30);
        SOS.put("ARZTE",30);
        SOS.put("ATLTE",13);
        SOS.put("BALTE",21);
        SOS.put("BUFTE",6);
        SOS.put("CARTE",23);
        SOS.put("CHITE",19);
        SOS.put("CINTE",27);
        SOS.put("CLETE",8);
        SOS.put("DALTE",31);
        SOS.put("DENTE",16);
        SOS.put("DETTE",24);
        SOS.put("GBTE",1);
        SOS.put("HOUTE",22);
        SOS.put("INDTE",28);
        SOS.put("JACTE",29);
        SOS.put("KCTE",25);
        SOS.put("MIATE",9);
        SOS.put("MINTE",4);
        SOS.put("NETE",5);
        SOS.put("NOTE",7);
        SOS.put("NYGTE",14);
        SOS.put("NYJTE",15);
        SOS.put("OAKTE",17);
        SOS.put("PHITE",3);
        SOS.put("PITTE",12);
        SOS.put("SDTE",18);
        SOS.put("SFTE",10);
        SOS.put("SEATE",11);
        SOS.put("STLTE",2);
        SOS.put("TBTE",20);
        SOS.put("TENTE",32);
        SOS.put("WASTE",26);
    }

    /**
     * Returns 0 when no rank applies, which cannot be confused with a real entry because every
     * stored value is at least 1. For example, team "atl" with positions "QB" forms "ATLQB" and
     * returns 3, while "ATL" with "K" forms "ATLK", finds nothing and returns 0.
     */
    public static int getRank(FantasyPlayer player)
    {
        int ret = 0;

        if(player != null)
        {
            // Only the team part is upper-cased, so the positions string must already be exactly
            // "QB", "RB", "WR" or "TE" to match a key; any other string gives no entry.
            Integer d = SOS.get(player.getRealTeam().toUpperCase() + player.getPositions());
            if(d != null)
            {
                // Unboxes the Integer, which is safe here because null was ruled out just above.
                ret = (int)d;
            }
        }

        return ret;
    }

    // Prints map entries for each position, read from the bundled SoS.txt resource
    public static void main(String args[])
    {
        // Each call opens and reads the resource again from its start, printing one position's
        // column per pass.
        printRanks("QB", StrengthOfSchedule.QB);
        printRanks("RB", StrengthOfSchedule.RB);
        printRanks("WR", StrengthOfSchedule.WR);
        printRanks("TE", StrengthOfSchedule.TE);
    }

    /**
     * For a line "ATL\t3\t4\t5\t13" and col 1 with position "QB", prints SOS.put("ATLQB",3); with
     * no newline, so one position's entries run together on one output line.
     */
    private static void printRanks(String position, int col)
    {
        InputStream is = null;
        // Any failure while reading, including a missing resource or a line with too few columns,
        // is caught below and ends this position's output early.
        try{
            is = StrengthOfSchedule.class.getResourceAsStream("SoS.txt");
            // Convert our input stream to a BufferedReader
            DataInputStream in = new DataInputStream(is);
            BufferedReader fileBuffer = new BufferedReader(new InputStreamReader(in));
            String inputLine = null;
            //Read File Line By Line
            while ((inputLine = fileBuffer.readLine()) != null && inputLine.isEmpty() == false)   {
                // Print the content on the console
                String[] items = inputLine.split("\t");
                // A line with fewer than col + 1 fields throws here, and the catch stops printing
                // further rows for this position.
                System.out.print("SOS.put(\"" + items[0] + position + "\"," + items[col] + ");");
            }
            //Close the input stream
            in.close();
        }catch (Exception e){//Catch exception if any
            System.err.println("Error: " + e.getMessage());
        }finally{
            // Closes the raw resource stream even when reading failed part way, and ignores any
            // error from closing.
            try{ if(is != null) is.close(); }catch (Exception ignored){}
        }
        // Ends the single output line that holds all of this position's statements.
        System.out.println();
    }
}
