/*
 * Opens one JDBC connection per Conn object and hands it out until Close. The settings come from
 * conn.properties, and each key can be overridden by a system property. conn.properties must be on
 * the classpath even when all three keys are set as system properties, because Properties.load
 * throws on the null stream returned for a missing resource.
 */
package CAD;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * One JDBC connection, opened by Connect and released by Close. URL, user and password come from
 * conn.properties; a Java system property of the same name overrides each key.
 */
public class Conn {

    private Connection connection;

    public void Connect() throws Exception{
        Properties configuracion=new Properties();
        try (InputStream archivo=Conn.class.getResourceAsStream("/conn.properties")) {
            configuracion.load(archivo);
        }
        connection=DriverManager.getConnection(
                System.getProperty("db.url", configuracion.getProperty("db.url")),
                System.getProperty("db.user", configuracion.getProperty("db.user")),
                System.getProperty("db.password", configuracion.getProperty("db.password")));
    }

    /**
     * Null until Connect succeeds.
     */
    public Connection getConnection(){
        return connection;
    }

    public void Close(){
        // Errors are printed instead of thrown, so a finally block can call Close without hiding
        // an earlier exception.
        try{
            if (connection!=null) {
                connection.close();
            }
        } catch (Exception e){
            System.out.println("ERROR CERRANDO CONEXION "+e);
        }
    }
}
