/*
 * Stores named settings in a text file of key=value lines under # comment banners. A caller
 * registers each parameter with addParameter, after initParameters if starting over, then calls
 * loadConfigFile. That call writes the file from defaults if it is absent, then reads it with
 * java.util.Properties and fills values with one typed entry per registered key. writeConfigFile
 * rewrites the whole file, and both calls default to Settings.cfg in modDir.
 */
package net.selnolor.embassy.logic.common;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

//--- jDoc Section --->

/**
<b/><u/>Description:</u></b>
<br/>
<br/>
(x) Data handling and raw data storage and operations.
 */
public class Data{

	public static class ConfigFile{

		private File modDir;
		private ArrayList<String> header = new ArrayList<String>();
		private ArrayList<String> footer = new ArrayList<String>();
		private HashMap<String, Object> values = new HashMap<String, Object>();
		private HashMap<String, Object> defaults = new HashMap<String, Object>();
		/**
		 * Its key set decides which parameters are written and loaded, so a name that is only in
		 * values is neither written nor loaded.
		 */
		private HashMap<String, String[]> descriptions = new HashMap<String, String[]>();

		public ConfigFile(File directory, String... headerLines){
			modDir = directory;
			for(String line : headerLines){
				header.add(line);
			}
		}

		public void resetFooter(String... footerLines){
			footer.clear();
			for(String line : footerLines){
				footer.add(line);
			}
		}

		public void addToFooter(String... footerLines){
			for(String line : footerLines){
				footer.add(line);
			}
		}

		/**
		 * Leaves values untouched, so values from an earlier load stay readable until the next
		 * load or clearValues.
		 */
		public void initParameters(){
			defaults.clear();
			descriptions.clear();

			// To effectively use this, you should have an instance of the config loader generated and run addParameter() on each parameter individually
			// loadConfigFile() should be executed as needed to get values from file
		}

		public void addParameter(String par, String[] desc, Object def){
			descriptions.put(par, desc);
			defaults.put(par, def);
		}

		public void clearValues(){
			values.clear();
		}

		public void addValue(String par, Object val){
			values.put(par, val);
		}

		public Object getValue(String par){
			return values.get(par);
		}
		
		/**
		 * Returns the live map, so a caller's changes to it are what the next write uses.
		 */
		public HashMap<String, Object> getValues(){
			return values;
		}

		public void writeConfigFile(){
			writeConfigFile("Settings.cfg");
		}

		/**
		 * Parameters come out in HashMap order, not in registration order. Any failure is printed,
		 * not thrown.
		 */
		public void writeConfigFile(String filename){
			File config = new File(modDir, filename);
			if(config.exists()){
				config.delete();
			}
			try(
				BufferedWriter writer = new BufferedWriter(new FileWriter(config));
			){
				config.createNewFile();
				writer.write("##################################################");
				for(String e : header){
					writer.write("\n# " + e);
				}
				writer.write("\n##################################################");
				writer.write("\n");
				writeSegment(writer, descriptions, defaults, values);
				writer.write("\n##################################################");
				for(String e : footer){
					writer.write("\n# " + e);
				}
				writer.write("\n##################################################");
				writer.write("\n");

			}catch(Exception e){
				e.printStackTrace();
			}
		}

		/**
		 * For description {"Speed", "in blocks"} and value 5 under key speed, this writes "# Speed
		 * : ", then "#      in blocks", a blank line and "speed=5". A value in values wins over
		 * the default, and a null in both makes toString throw, which ends the write.
		 */
		private static void writeSegment(BufferedWriter writer, HashMap<String, String[]> descriptions, HashMap<String, Object> defaults, HashMap<String, Object> values) throws IOException{
			for(Map.Entry<String, String[]> entry : descriptions.entrySet()){
				String par = entry.getKey();
				String[] dsc = entry.getValue();
				Object dat;
				if(values.containsKey(par)){
					dat = values.get(par);
				}else{
					dat = defaults.get(par);
				}
				for(int j = 0; j < dsc.length; j++){
					writer.write("\n# " + (j > 0 ? "     " : "" ) + dsc[j] + (j == 0 ? " : " : "" ));
				}
				writer.write("\n");
				writer.write( "\n" + par +"=" + dat.toString());
				writer.write("\n");
				writer.write("\n");
			}
		}

		public void loadConfigFile(){
			loadConfigFile("Settings.cfg");
		}

		public void loadConfigFile(String filename){
			File config = new File(modDir, filename);
			if( !config.exists() ){
				writeConfigFile(filename);
			}
			Properties props = new Properties();
			try(
				FileReader fread = new FileReader(config);
				){
				props.load(fread);
				// Values are cleared only after the file has parsed, so a read failure keeps the
				// previous values.
				clearValues();
				for(Map.Entry<String, String[]> entry : descriptions.entrySet()){
					// A key missing from the file falls back to its default's text, so every
					// registered parameter needs a non-null default.
					String s = props.getProperty(entry.getKey(), defaults.get(entry.getKey()).toString());
					try{
						// Types are tried in order: "10" becomes Integer 10, "2.5" becomes Float
						// 2.5, "TRUE" becomes Boolean true, and anything else stays a String.
						int i = Integer.parseInt(s);
						values.put(entry.getKey(), i);
						continue;
					}
					catch(Exception e){
						// Keep silent about error
					}

					try{
						float f = Float.parseFloat(s);
						values.put(entry.getKey(), f);
						continue;
					}
					catch(Exception e){
						// Keep silent about error
					}

					// Interning lets == compare against the literals by content, so the boolean
					// match ignores case.
					if(s != null && (s.toLowerCase().intern() == "true" || s.toLowerCase().intern() == "false")){
						values.put(entry.getKey(), Boolean.parseBoolean(s));
						continue;
					}

					values.put(entry.getKey(), s);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}

	}

}
