package createconfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Creates a clustering config file from a set of converted data files.
 */
public class CreateConfig {

    /**
     * Takes the list of converted files, collects the sensors they contain
     * (third space-separated field of each line) and writes a config file
     * named after the first file with the extension ".config".
     *
     * @param args The converted files; an argument containing "-S" supplies,
     * after its first two characters, a suffix for the model name.
     */
    public static void main(String[] args) {

        ArrayList<String> outputF = new ArrayList<String>();
   
        // Each argument containing "-S" appends its text after the first two characters, so "-S_a"
        // and "-S_b" give "_a_b"; such arguments are not read as files.
        String suffix = "";
        for (String arg : args) {
            if (arg.contains("-S")) {
                suffix += arg.substring(2);
            } else {
                outputF.add(arg);
            }
        }

        String[] outputFiles = outputF.toArray(new String[0]);
        BufferedWriter bw;
        try {
            // The first file names both the config and the model; with no file arguments this
            // indexing throws, and the exception is only logged.
            String outFile = outputFiles[0] + ".config";
            bw = new BufferedWriter(new FileWriter(outFile));
            BufferedReader br;
            String line;
            String[] lineList;
            // The set keeps each sensor once, and its iteration order, which sets the sensor
            // line's order, is not defined.
            Set<String> sensorSet = new HashSet<String>();
            String datalist = "";
            for (String arg : outputFiles) {
                datalist += arg + " ";
                br = new BufferedReader(new FileReader(arg));
                // reading stops at the end of the file or at the first empty line
                while ((line = br.readLine()) != null && line.length() != 0) {
                    lineList = line.split(" ");
                    // A non-empty line with fewer than three space-separated fields throws here
                    // and ends the run through the catch below.
                    sensorSet.add(lineList[2]);
                }
            }

            bw.append("sensor ");
            for (Iterator<String> it = sensorSet.iterator(); it.hasNext();) {
                bw.append(it.next() + " ");

            }
            bw.newLine();

            bw.append("weight 0");
            bw.newLine();

            bw.append("data " + datalist);

            bw.newLine();
            bw.append("mode 0");
            bw.newLine();

            bw.append("numiterations -1");
            bw.newLine();

            bw.append("ignoreother");
            bw.newLine();

            // This line has no trailing newline, and close() flushes the buffered output.
            bw.append("model " + outputFiles[0] + suffix);
            bw.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.getLogger(CreateConfig.class.getName()).log(Level.SEVERE, null, ex);
        }




    }

}
