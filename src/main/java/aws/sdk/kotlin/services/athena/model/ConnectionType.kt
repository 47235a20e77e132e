/*
 * Models twenty connection types as singletons whose value is the upper-case wire string, plus
 * SdkUnknown for anything else. fromValue and values must list the same members. A type added only
 * to fromValue would parse but be missing from values; a type added only to values would be listed
 * yet never returned by fromValue.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class ConnectionType {
    public abstract val value: kotlin.String

    public object Dynamodb : ConnectionType() {
        override val value: kotlin.String = "DYNAMODB"
    }

    public object Mysql : ConnectionType() {
        override val value: kotlin.String = "MYSQL"
    }

    public object Postgresql : ConnectionType() {
        override val value: kotlin.String = "POSTGRESQL"
    }

    public object Redshift : ConnectionType() {
        override val value: kotlin.String = "REDSHIFT"
    }

    public object Oracle : ConnectionType() {
        override val value: kotlin.String = "ORACLE"
    }

    public object Synapse : ConnectionType() {
        override val value: kotlin.String = "SYNAPSE"
    }

    public object Sqlserver : ConnectionType() {
        override val value: kotlin.String = "SQLSERVER"
    }

    public object Db2 : ConnectionType() {
        override val value: kotlin.String = "DB2"
    }

    public object Opensearch : ConnectionType() {
        override val value: kotlin.String = "OPENSEARCH"
    }

    public object Bigquery : ConnectionType() {
        override val value: kotlin.String = "BIGQUERY"
    }

    public object Googlecloudstorage : ConnectionType() {
        override val value: kotlin.String = "GOOGLECLOUDSTORAGE"
    }

    public object Hbase : ConnectionType() {
        override val value: kotlin.String = "HBASE"
    }

    public object Documentdb : ConnectionType() {
        override val value: kotlin.String = "DOCUMENTDB"
    }

    public object Cmdb : ConnectionType() {
        override val value: kotlin.String = "CMDB"
    }

    public object Tpcds : ConnectionType() {
        override val value: kotlin.String = "TPCDS"
    }

    public object Timestream : ConnectionType() {
        override val value: kotlin.String = "TIMESTREAM"
    }

    public object Saphana : ConnectionType() {
        override val value: kotlin.String = "SAPHANA"
    }

    public object Snowflake : ConnectionType() {
        override val value: kotlin.String = "SNOWFLAKE"
    }

    public object Datalakegen2 : ConnectionType() {
        override val value: kotlin.String = "DATALAKEGEN2"
    }

    public object Db2as400 : ConnectionType() {
        override val value: kotlin.String = "DB2AS400"
    }

    /**
     * A fresh instance is created for each unrecognised string. Because it is a data class, two
     * SdkUnknown values with the same text compare equal; the singletons compare by identity.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ConnectionType()

    public companion object {
        /**
         * Matches the whole string case-sensitively. DB2 gives Db2 and DB2AS400 gives Db2as400,
         * because each has its own branch. Input such as db2, or DB2 with a trailing space, falls
         * through to SdkUnknown holding the exact input.
         */
        public fun fromValue(value: kotlin.String): ConnectionType = when (value) {
            "DYNAMODB" -> Dynamodb
            "MYSQL" -> Mysql
            "POSTGRESQL" -> Postgresql
            "REDSHIFT" -> Redshift
            "ORACLE" -> Oracle
            "SYNAPSE" -> Synapse
            "SQLSERVER" -> Sqlserver
            "DB2" -> Db2
            "OPENSEARCH" -> Opensearch
            "BIGQUERY" -> Bigquery
            "GOOGLECLOUDSTORAGE" -> Googlecloudstorage
            "HBASE" -> Hbase
            "DOCUMENTDB" -> Documentdb
            "CMDB" -> Cmdb
            "TPCDS" -> Tpcds
            "TIMESTREAM" -> Timestream
            "SAPHANA" -> Saphana
            "SNOWFLAKE" -> Snowflake
            "DATALAKEGEN2" -> Datalakegen2
            "DB2AS400" -> Db2as400
            else -> SdkUnknown(value)
        }

        /**
         * Returns the twenty known singletons in the same order as the when branches above.
         * SdkUnknown is not included, so iterating this list never yields the fallback.
         */
        public fun values(): List<ConnectionType> = listOf(Dynamodb, Mysql, Postgresql, Redshift, Oracle, Synapse, Sqlserver, Db2, Opensearch, Bigquery, Googlecloudstorage, Hbase, Documentdb, Cmdb, Tpcds, Timestream, Saphana, Snowflake, Datalakegen2, Db2as400)
    }
}
