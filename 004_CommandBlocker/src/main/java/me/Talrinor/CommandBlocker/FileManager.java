/*
 * Holds the plugin folder and list-file paths, relative to the server's working directory, and at
 * startup makes sure the file exists and logs each entry in it.
 */
package me.Talrinor.CommandBlocker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class FileManager {
    public static String ordner = "plugins/CommandBlocker"; //Ordnerpfad
    public static File configFile = new File(ordner + File.separator + "CommandBlocker.txt");
    public String zeile = null;
    
    public void auslesen() 
    {
        try 
        {
            // A missing folder or file is created empty, so later reads find a file with no
            // entries.
            if (!configFile.exists()) {
                new File(ordner).mkdirs();
                configFile.createNewFile();
                System.out.println("[CommandBlocker] File created");
            }
            //Inhalt von TXT auslesen
            BufferedReader in = new BufferedReader(new FileReader(ordner + File.separator + "CommandBlocker.txt"));
            
            // zeile ends as null once the file is exhausted.
            while ((zeile = in.readLine()) != null)
            {
                System.out.println("[CommandBlocker] Blocked Commands: " + zeile);
            }
            in.close();
            
            
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        
    }
}
