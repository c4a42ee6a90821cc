/*
 * Each call builds a separate named database and fills it from the schema once, before any
 * data-access object connects.
 */
package CAD;

/**
 * Points Conn's setting at an in-memory H2 database in Oracle mode, loaded from the shipped schema.sql.
 */
public class BaseDePrueba {

    public static void cargar(String nombre) throws Exception{
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after this connection closes, so
        // later Conn sessions in the same JVM still find the schema.
        System.setProperty("db.url", "jdbc:h2:mem:"+nombre+";MODE=Oracle;DB_CLOSE_DELAY=-1");
        System.setProperty("db.user", "sa");
        System.setProperty("db.password", "");
        Conn connection=new Conn();
        try{
            connection.Connect();
            connection.getConnection().createStatement().execute("RUNSCRIPT FROM 'classpath:schema.sql'");
        }
        finally {
            connection.Close();
        }
    }
}
