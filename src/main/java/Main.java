/*
 * Reads per-folder result files whose lines hold 2 or 13 space-separated words, tallies how many
 * instances the c and in2 algorithms solve, and appends a text report to an output file. main
 * decides whether one folder, each folder in turn, or all folders together are analysed. read_file
 * fills the counter fields of a Main object, toString formats those counters, and write_in_file
 * appends that text. read_file must therefore run before write_in_file on the same object. total_f
 * is set by main from a fixed table, not from the files.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Main {
	/**
	 * Folder names, in the same order as number_folders; main appends a name directly to the read
	 * path, so that path must end with a separator.
	 */
	static String[] name_folders = {"graphs-100-200","graphs-200-300","graphs-300-400","graphs-400-500","graphs-500-600","red-graphs-100-200","red-graphs-200-300","red-graphs-300-400","red-graphs-400-500","red-graphs-500-600"};
	/**
	 * Instance count per folder, matched by index to name_folders and added into total_f by main.
	 */
	static int[] number_folders = {271,15494,75560,166388,74484,13,8208,62473,155618,71649};
	int folder;					//index in name_folders, or negative when all folders are looked at together.
    int looked_f;				//information about the folder we're looking at.
    /**
     * Filled only by main from number_folders, so looked_f can be smaller than total_f.
     */
    int total_f; 				
    /**
     * correct_f counts 13-word lines and incorrect_f counts 2-word lines; the two always sum to
     * looked_f.
     */
    int correct_f;  
    int incorrect_f; 
    
    int classic_red_c;
    int classic_red_i;	
    
    /**
     * Count lines whose score for that algorithm is >= 0, whatever the other algorithm's score.
     */
    int solved_c;				
    int solved_i;
    
    /**
     * c-algorithm solves bucketed by the c value. The buckets are cumulative: an instance counted
     * in pca is also counted in pcb through pcf, so pca <= pcb <= ... <= pcf.
     */
    int pca;					//number of instances solved by algorithms in [10,15,20,25,30,inf]
    int pcb;
    int pcc;
    int pcd;
    int pce;
    int pcf;
    
    /**
     * in2-algorithm solves, still bucketed by the c value, with the same cumulative nesting.
     */
    int pcai;					//number of instances solved by algorithms in [10,15,20,25,30,inf]
    int pcbi;
    int pcci;
    int pcdi;
    int pcei;
    int pcfi;
    
    /**
     * in2-algorithm solves bucketed by the in2 value.
     */
    int pia;					//number of instances solved by algorithms in [10,15,20,25,30,inf]
    int pib;
    int pic;
    int pid;
    int pie;
    int pif;
    
    /**
     * c-algorithm solves bucketed by the in2 value.
     */
    int piac;					//number of instances solved by algorithms in [10,15,20,25,30,inf]
    int pibc;
    int picc;
    int pidc;
    int piec;
    int pifc;
    
    /**
     * These three are mutually exclusive per line, so both + only_c == solved_c and both + only_i
     * == solved_i.
     */
    int only_c;					//one instance can be solved by two algorithms...
    int only_i;
    int both;
    //When w(T) > 0.
    int w_solved_c;
    int w_solved_i;
    int wpca;
    int wpcb;
    int wpcc;
    int wpcd;
    int wpce;
    int wpcf;
    int wpcai;
    int wpcbi;
    int wpcci;
    int wpcdi;
    int wpcei;
    int wpcfi;
    
    int wpia;
    int wpib;
    int wpic;
    int wpid;
    int wpie;
    int wpif;
    
    int wpiac;
    int wpibc;
    int wpicc;
    int wpidc;
    int wpiec;
    int wpifc;
    
    int w_only_c;
    int w_only_i;
    int w_both;
    
    /**
     * folder is a folder index, or negative when all folders are combined. Every counter starts at
     * zero.
     */
    public Main(int folder){
    	this.folder = folder;
        // Java already starts int fields at zero, so these assignments only make the starting
        // state explicit.
        this.looked_f = 0; 
        this.total_f = 0; 	
        this.correct_f = 0;  
        this.incorrect_f = 0;
        this.solved_c = 0;
        this.solved_i = 0;
        this.pca = 0;
        this.pcb = 0;
        this.pcc = 0;
        this.pcd = 0;
        this.pce = 0;
        this.pcf = 0;
        this.pcai = 0;
        this.pcbi = 0;
        this.pcci = 0;
        this.pcdi = 0;
        this.pcei = 0;
        this.pcfi = 0;
        this.piac = 0;
        this.pibc = 0;
        this.picc = 0;
        this.pidc = 0;
        this.piec = 0;
        this.pifc = 0;
        this.pia = 0;
        this.pib = 0;
        this.pic = 0;
        this.pid = 0;
        this.pie = 0;
        this.pif = 0;
        this.only_c = 0;
        this.only_i = 0;
        this.both = 0;
        this.w_solved_c = 0;
        this.w_solved_i = 0;
        this.wpca = 0;
        this.wpcb = 0;
        this.wpcc = 0;
        this.wpcd = 0;
        this.wpce = 0;
        this.wpcf = 0;
        this.wpcai = 0;
        this.wpcbi = 0;
        this.wpcci = 0;
        this.wpcdi = 0;
        this.wpcei = 0;
        this.wpcfi = 0;
        this.wpiac = 0;
        this.wpibc = 0;
        this.wpicc = 0;
        this.wpidc = 0;
        this.wpiec = 0;
        this.wpifc = 0;
        this.wpia = 0;
        this.wpib = 0;
        this.wpic = 0;
        this.wpid = 0;
        this.wpie = 0;
        this.wpif = 0;
        this.w_only_c = 0;
        this.w_only_i = 0;
        this.w_both = 0;
        this.classic_red_c = 0;			
        this.classic_red_i = 0;
    }
    
    /**
     * Builds the whole report for the current counters. Each bucket row is printed in the order
     * 10/15/20/25/30/inf.
     */
    public String toString(){
    	String res = "";
    	// A combined run has a negative folder, so it gets no folder header; any index 0..9 prints
    	// its folder name.
    	if(this.folder > -1){
    		res += "/**********************************************" + name_folders[this.folder] + "**********************************************/\n";
    	}
    	res += "Number of looked instances : " + this.looked_f + " on a total of " + this.total_f + " instances (" + this.correct_f + " correct, " + this.incorrect_f + " incorrect) \n \n";
    	res += "/********** Stats when w(T) >= 0 : **********/ \n";
    	res += "solved_c : "+ this.solved_c + ", solved_in2 : " + this.solved_i + "\n";
    	res += "only_c : "+ this.only_c + ", only_in2 : " + this.only_i + " and both : " + this.both + "\n \n";
    	res += "Number of solved instances by c algorithm with c <= 10 / 15 / 20 / 25 / 30 / inf : "
    			 + "\n" + this.pca + " / " + this.pcb + " / " + this.pcc + " / " + this.pcd + " / " + this.pce + " / " + this.pcf + "\n";
    	res += "Number of solved instances by in2 algorithm with c <= 10 / 15 / 20 / 25 / 30 / inf : "
   			 + "\n" + this.pcai + " / " + this.pcbi + " / " + this.pcci + " / " + this.pcdi + " / " + this.pcei + " / " + this.pcfi + "\n";
    	res += "Number of solved instances by c algorithm with in2 <= 10 / 15 / 20 / 25 / 30 / inf : "
   			 + "\n" + this.piac + " / " + this.pibc + " / " + this.picc + " / " + this.pidc + " / " + this.piec + " / " + this.pifc + "\n";
    	res += "Number of solved instances by in2 algorithm with in2 <= 10 / 15 / 20 / 25 / 30 / inf : "
   			 + "\n" + this.pia + " / " + this.pib + " / " + this.pic + " / " + this.pid + " / " + this.pie + " / " + this.pif + "\n \n";
    	res += "/********** Stats when w(T) >  0 : **********/ \n";
    	res += "solved_c  : "+ this.w_solved_c + ", solved_in2  : " + this.w_solved_i + "\n";
    	res += "only_c : "+ this.w_only_c + ", only_in2 : " + this.w_only_i + " and both : " + this.w_both + "\n \n";
    	res += "Number of solved instances by c algorithm with c <= 10 / 15 / 20 / 25 / 30 / inf : " 
    			 + "\n" + this.wpca + " / " + this.wpcb + " / " + this.wpcc + " / " + this.wpcd + " / " + this.wpce + " / " + this.wpcf + "\n";
    	res += "Number of solved instances by in2 algorithm with c <= 10 / 15 / 20 / 25 / 30 / inf : " 
   			 + "\n" + this.wpcai + " / " + this.wpcbi + " / " + this.wpcci + " / " + this.wpcdi + " / " + this.wpcei + " / " + this.wpcfi + "\n";
    	res += "Number of solved instances by c algorithm with in2 <= 10 / 15 / 20 / 25 / 30 / inf : " 
   			 + "\n" + this.wpiac + " / " + this.wpibc + " / " + this.wpicc + " / " + this.wpidc + " / " + this.wpiec + " / " + this.wpifc + "\n";
    	res += "Number of solved instances by in2 algorithm with in2 <= 10 / 15 / 20 / 25 / 30 / inf : " 
   			 + "\n" + this.wpia + " / " + this.wpib + " / " + this.wpic + " / " + this.wpid + " / " + this.wpie + " / " + this.wpif + "\n \n";
    	
    	return res;
    }
    
  //**************************************************************************************************
    public void read_file(String res_file){
    	try{
    		// FileNotFoundException thrown here is caught by the outer catch; the try below then
    		// closes br whether reading ends normally or with an IOException.
    		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(res_file))));
    		try (br) {
    			String line = br.readLine();
    	        while (line != null) {
    	        	// Only lines that split into exactly 2 or 13 words are accepted. An empty line
    	        	// splits to one empty word and therefore ends the file through the error
    	        	// branch.
    	        	String[] word_sep = line.split(" ");
    	        	if(word_sep.length == 2){
    	        		this.looked_f++;
    		        	this.incorrect_f++;
    	        	}
    	        	else if(word_sep.length == 13){
    		        	this.looked_f++;
    		        	this.correct_f++;
    		        	
    		        	// Word 5 is c and word 6 is in2, both integers. Words 9 and 11 are the two
    		        	// scores as doubles. A non-numeric field throws NumberFormatException,
    		        	// which is not caught in this method.
    		        	int c = Integer.valueOf(word_sep[5]);
    		        	int in2 = Integer.valueOf(word_sep[6]);
    		        	
    		        	double score_c = Double.valueOf(word_sep[9]);
    		        	double score_in2 = Double.valueOf(word_sep[11]);
    		        	
    		        	//check if solved...
    		        	if(score_c >= 0 && score_in2 >= 0){
    		        		this.both++;
    		        		this.solved_c++;
    		        		this.solved_i++;
    		        	}
    			        else if(score_c >= 0){
    			        	this.only_c++;
    			        	this.solved_c++;
    			        }
    			        else if(score_in2 >= 0){
    			        	this.only_i++;
    			        	this.solved_i++;
    			        }
    			        
    			        
//when w(T) > 0.
    			        if(score_c > 0 && score_in2 > 0){
    		        		this.w_both++;
    		        		this.w_solved_c++;
    		        		this.w_solved_i++;
    		        	}
    			        else if(score_c > 0){
    			        	this.w_only_c++;
    			        	this.w_solved_c++;
    			        }
    			        else if(score_in2 > 0){
    			        	this.w_only_i++;
    			        	this.w_solved_i++;
    			        }

//c algorithm with c.
    			        if(score_c >= 0){
        	    			this.pcf++;
        	    			if(score_c > 0){
                				this.wpcf++;
        	    			}
        	    			
        	    			if(c <= 30){
        	    				this.pce++;
        	    				if(score_c > 0){
        	                		this.wpce++;
        	        			}
        	    				
        	    				if(c <= 25){
        	    					this.pcd++;
        	    					if(score_c > 0){
        	        	        		this.wpcd++;
        	        			    }
        	        	            
        	        	            if(c <= 20){
        	        	            	this.pcc++;
        	        	            	if(score_c > 0){
        	                        		this.wpcc++;
        	                			}
        	        	                if(c <= 15){
        	        	                	this.pcb++;
        	        	                	if(score_c > 0){
        	                            		this.wpcb++;
        	                			    }
        	        	            	
        	        	            		if(c <= 10){
        	        	            			this.pca++;
        	        	            			if(score_c > 0){
        	                                		this.wpca++;
        	                			    	}
        	        	            		}
        	        	            	}
        	        	            }
        	    				}
        	    			}
        	            }
        	            
    			        
//in2 algorithm with c.
    			        if(score_in2 >= 0){
        	    			this.pcfi++;
        	    			if(score_in2 > 0){
                				this.wpcfi++;
        	    			}
        	    			
        	    			if(c <= 30){
        	    				this.pcei++;
        	    				if(score_in2 > 0){
                					this.wpcei++;
                				}
        	    				if(c <= 25){
        	    					this.pcdi++;
        	    					if(score_in2 > 0){
                						this.wpcdi++;
                					}
        	        	            
        	        	            if(c <= 20){
        	        	            	this.pcci++;
        	        	            	if(score_in2 > 0){
                    						this.wpcci++;
                    					}
        	        	                if(c <= 15){
        	        	                	this.pcbi++;
        	        	                	if(score_in2 > 0){
                        						this.wpcbi++;
                        					}
        	        	            	
        	        	            		if(c <= 10){
        	        	            			this.pcai++;
        	        	            			if(score_in2 > 0){
                            						this.wpcai++;
                            					}
        	        	            		}
        	        	            	}
        	        	            }
        	    				}
        	    			}
        	            }
    			        
    			        
//c algorithm with in2.
    			        if(score_c >= 0){
    			        	this.pifc++;
    			        	if(score_c > 0){
        			        	this.wpifc++;
        			        }
    			        	
    			        	if(in2 <= 30){
    			        		this.piec++;
    			        		if(score_c > 0){
            			        	this.wpiec++;
            			        }
    			        		if(in2 <= 25){
    			        			this.pidc++;
    			        			if(score_c > 0){
                			        	this.wpidc++;
                			        }
    			        			
    			        			if(in2 <= 20){
    			        				this.picc++;
    			        				if(score_c > 0){
                    			        	this.wpicc++;
                    			        }
    			        				if(in2 <= 15){
    			        					this.pibc++;
    			        					if(score_c > 0){
                        			        	this.wpibc++;
                        			        }
    			        				
    			        					if(in2 <= 10){
    			        						this.piac++;
    			        						if(score_c > 0){
                        			        		this.wpiac++;
                        			        	}
    			        					}
    			        				}
    			        			}
    			        		}
    			        	}
    			        }
    			        
    			        
//in2 algorithm with in2.
			        	if(score_in2 >= 0){
    			        	this.pif++;
    			        	if(score_in2 > 0){
        			        	this.wpif++;
        			        }
    			        	
    			        	if(in2 <= 30){
    			        		this.pie++;
    			        		if(score_in2 > 0){
            			        	this.wpie++;
            			        }
    			        		if(in2 <= 25){
    			        			this.pid++;
    			        			if(score_in2 > 0){
                			        	this.wpid++;
                			        }
    			        			
    			        			if(in2 <= 20){
    			        				this.pic++;
    			        				if(score_in2 > 0){
                    			        	this.wpic++;
                    			        }
    			        				if(in2 <= 15){
    			        					this.pib++;
    			        					if(score_in2 > 0){
                        			        	this.wpib++;
                        			        }
    			        				
    			        					if(in2 <= 10){
    			        						this.pia++;
    			        						if(score_in2 > 0){
                        			        		this.wpia++;
                        			        	}
    			        					}
    			        				}
    			        			}
    			        		}
    			        	}
    			        }
    	        	}
    	        	else{
    	        		// Any line with another word count stops reading this file; later lines
    	        		// are not counted.
    	        		System.out.println("Error for line : " + line);
    	        		break;
    	        	}
    	        	
    	        	// Reads the next line; the loop ends when readLine returns null at end of
    	        	// file.
    	        	line = br.readLine();
    	        }

    		} catch (IOException exception) {
    			System.out.println("Error while reading " + res_file + " : " + exception.getMessage());
    		}
    	}
    	catch(FileNotFoundException exception ){
    		System.out.println("File " + res_file + " has not been found.");
    	}
    }
    
    //**************************************************************************************************
    public void find_percentage_classic_red(String classic_file, String red_file){
    	try{
    		BufferedReader br_c = new BufferedReader(new InputStreamReader(new FileInputStream(new File(classic_file))));
    		
    		BufferedReader br_r = new BufferedReader(new InputStreamReader(new FileInputStream(new File(red_file))));
    		
    		// Both readers are closed when this block exits, in reverse order of declaration.
    		try (br_c; br_r) {
    			String line = br_r.readLine();
    	        while (line != null) {
    	        	// Only red_file is walked line by line; the counters are not changed here.
    	        	String[] word_sep = line.split(" ");
    	        	line = br_r.readLine();
    	        }

    		} catch (IOException exception) {
    			System.out.println("Error while reading one file : " + exception.getMessage());
    		}
    	}
    	catch(FileNotFoundException exception ){
    		System.out.println("One file has not been found.");
    	}
    }
    
  //**************************************************************************************************
    public void write_in_file(String analyze_file){
		FileOutputStream fw = null;
        BufferedWriter bw = null;
 
        try {
 
            // The true flag opens the file in append mode. This lets the per-folder loop in main
            // stack several reports in one file, and repeated runs add to the end instead of
            // overwriting.
            fw = new FileOutputStream(analyze_file, true);
            // OutputStreamWriter without a charset uses the platform default encoding.
            bw = new BufferedWriter(new OutputStreamWriter(fw));
            bw.write(this.toString());
 
        } catch (IOException e) {
 
            e.printStackTrace();
 
        } finally {
            try {
                // Closing bw also closes the wrapped fw, so the second close acts on an already
                // closed stream.
                if (bw != null)
                    bw.close();
                if (fw != null)
                    fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    
  //**************************************************************************************************
    //ARGS : where_read, where_write, choice
    //choice in {0,1,...,9} for one folder, -1 for each folder in turn, below -1 for all folders together
	public static void main(String[] args){
		if(args.length != 3){
			throw new IllegalArgumentException("Exactly 3 parameters required : folder where_read, file where_write, what_to_do (0 < i <9 or -1 or -2");
		}
		String where_read = args[0];
		String where_write = args[1];
		// A non-numeric third argument throws NumberFormatException. A value above 9 throws
		// ArrayIndexOutOfBoundsException when number_folders is indexed.
		int choice = Integer.valueOf(args[2]);
		
		if(choice > -1){			
			Main analyze = new Main(choice);
			
			// total_f is set from the table before reading, since the files themselves only give
			// looked_f.
			analyze.total_f+= number_folders[analyze.folder];
    		analyze.read_file(where_read + name_folders[analyze.folder]);
    		analyze.write_in_file(where_write);
		}
		
		else if(choice == -1){
			// A fresh Main per folder keeps the counts separate, and each report is appended to
			// the same output file in folder order.
			for(int i = 0; i < name_folders.length; i++){
				Main analyze = new Main(i);
				
				analyze.total_f+= number_folders[analyze.folder];
	    		analyze.read_file(where_read + name_folders[analyze.folder]);
	    		analyze.write_in_file(where_write);
			}
		}
		
		else{
			// choice is below -1 here, so the single object keeps a negative folder and its report
			// has no folder header.
			Main analyze = new Main(choice);

			//find the total number of instances.
			for(int i = 0; i < name_folders.length; i++){
				// Sums the expected totals and reads every folder into the same counters. For
				// example, total_f ends as the sum of all ten entries of number_folders.
				analyze.total_f+= number_folders[i];
				analyze.read_file(where_read + name_folders[i]);
			}
			// Written once, after all ten folders are read, so the file gets one combined report.
			analyze.write_in_file(where_write);
		}
		
	}
}
